/*
 * Holds typed references to the views of the app_about_act layout: a LinearLayout root, three
 * TextViews, one ImageView and five CommonMenuItem rows. A caller can inflate the layout through
 * either inflate overload or pass an existing root to bind. Both paths end in bind, which looks up
 * every child by id and passes the results to the constructor. The binding keeps no state beyond
 * these final fields, which are all set at construction.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class AppAboutActBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final CommonMenuItem biometricsPrinciplesCmi;

  @NonNull
  public final TextView icpTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final CommonMenuItem marketCmi;

  @NonNull
  public final CommonMenuItem opensourceLicenseCmi;

  @NonNull
  public final CommonMenuItem secretAgreementCmi;

  @NonNull
  public final CommonMenuItem serviceProtocolCmi;

  @NonNull
  public final TextView versionTv;

  /**
   * Stores the given views as they are, without checking them. bind is the path that ensures each
   * argument was actually found under the root.
   */
  public AppAboutActBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutTv,
      @NonNull CommonMenuItem biometricsPrinciplesCmi, @NonNull TextView icpTv,
      @NonNull ImageView logoIv, @NonNull CommonMenuItem marketCmi,
      @NonNull CommonMenuItem opensourceLicenseCmi, @NonNull CommonMenuItem secretAgreementCmi,
      @NonNull CommonMenuItem serviceProtocolCmi, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.biometricsPrinciplesCmi = biometricsPrinciplesCmi;
    this.icpTv = icpTv;
    this.logoIv = logoIv;
    this.marketCmi = marketCmi;
    this.opensourceLicenseCmi = opensourceLicenseCmi;
    this.secretAgreementCmi = secretAgreementCmi;
    this.serviceProtocolCmi = serviceProtocolCmi;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAboutActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is detached and takes no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAboutActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching. That way it returns the layout's own root rather
    // than the parent, which bind needs. addView below attaches the root only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.app_about_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAboutActBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the child that came
    // back null.
    int id;
    // The labeled block is a single failure exit: any lookup that returns null breaks out to the
    // throw below. Only a full set of nine children reaches the return.
    missingId: {
      id = R.id.about_tv;
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.biometrics_principles_cmi;
      CommonMenuItem biometricsPrinciplesCmi = ViewBindings.findChildViewById(rootView, id);
      if (biometricsPrinciplesCmi == null) {
        break missingId;
      }

      id = R.id.icp_tv;
      TextView icpTv = ViewBindings.findChildViewById(rootView, id);
      if (icpTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.market_cmi;
      CommonMenuItem marketCmi = ViewBindings.findChildViewById(rootView, id);
      if (marketCmi == null) {
        break missingId;
      }

      id = R.id.opensource_license_cmi;
      CommonMenuItem opensourceLicenseCmi = ViewBindings.findChildViewById(rootView, id);
      if (opensourceLicenseCmi == null) {
        break missingId;
      }

      id = R.id.secret_agreement_cmi;
      CommonMenuItem secretAgreementCmi = ViewBindings.findChildViewById(rootView, id);
      if (secretAgreementCmi == null) {
        break missingId;
      }

      id = R.id.service_protocol_cmi;
      CommonMenuItem serviceProtocolCmi = ViewBindings.findChildViewById(rootView, id);
      if (serviceProtocolCmi == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-id error.
      return new AppAboutActBinding((LinearLayout) rootView, aboutTv, biometricsPrinciplesCmi,
          icpTv, logoIv, marketCmi, opensourceLicenseCmi, secretAgreementCmi, serviceProtocolCmi,
          versionTv);
    }
    // Example: if logo_iv is absent, the block breaks with id still set to R.id.logo_iv. That name
    // goes into the message even if later children are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
