/*
 * Binds the user_level_2_page layout, whose root is a NestedScrollView holding five CommonMenuItem
 * rows, one TextView and one ImageView. Both inflate overloads end in bind, which resolves the
 * seven children one after another and builds the instance only when all are present. The first
 * absent id is turned into a NullPointerException carrying its resource name. Each field is final
 * and refers to a view inside the tree returned by getRoot.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class UserLevel2PageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CommonMenuItem addressCmi;

  @NonNull
  public final CommonMenuItem houseSafeCodeCmi;

  /**
   * The only plain TextView among the bound children; it is looked up right after
   * house_safe_code_cmi, matching the constructor's parameter order.
   */
  @NonNull
  public final TextView houseSafeCodeQaTv;

  @NonNull
  public final CommonMenuItem identityCmi;

  @NonNull
  public final CommonMenuItem nameCmi;

  @NonNull
  public final CommonMenuItem registerTimeCmi;

  @NonNull
  public final ImageView userQrIv;

  /**
   * Stores each argument unchanged; bind is the caller that guarantees every one is non-null.
   */
  public UserLevel2PageBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonMenuItem addressCmi, @NonNull CommonMenuItem houseSafeCodeCmi,
      @NonNull TextView houseSafeCodeQaTv, @NonNull CommonMenuItem identityCmi,
      @NonNull CommonMenuItem nameCmi, @NonNull CommonMenuItem registerTimeCmi,
      @NonNull ImageView userQrIv) {
    this.rootView = rootView;
    this.addressCmi = addressCmi;
    this.houseSafeCodeCmi = houseSafeCodeCmi;
    this.houseSafeCodeQaTv = houseSafeCodeQaTv;
    this.identityCmi = identityCmi;
    this.nameCmi = nameCmi;
    this.registerTimeCmi = registerTimeCmi;
    this.userQrIv = userQrIv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevel2PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLevel2PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent, when given, supplies layout params; an attach request with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_level_2_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLevel2PageBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still holding that view's id;
    // for example, a layout lacking user_qr_iv passes the first six checks and fails on the last.
    missingId: {
      id = R.id.address_cmi;
      CommonMenuItem addressCmi = ViewBindings.findChildViewById(rootView, id);
      if (addressCmi == null) {
        break missingId;
      }

      id = R.id.house_safe_code_cmi;
      CommonMenuItem houseSafeCodeCmi = ViewBindings.findChildViewById(rootView, id);
      if (houseSafeCodeCmi == null) {
        break missingId;
      }

      id = R.id.house_safe_code_qa_tv;
      TextView houseSafeCodeQaTv = ViewBindings.findChildViewById(rootView, id);
      if (houseSafeCodeQaTv == null) {
        break missingId;
      }

      id = R.id.identity_cmi;
      CommonMenuItem identityCmi = ViewBindings.findChildViewById(rootView, id);
      if (identityCmi == null) {
        break missingId;
      }

      id = R.id.name_cmi;
      CommonMenuItem nameCmi = ViewBindings.findChildViewById(rootView, id);
      if (nameCmi == null) {
        break missingId;
      }

      id = R.id.register_time_cmi;
      CommonMenuItem registerTimeCmi = ViewBindings.findChildViewById(rootView, id);
      if (registerTimeCmi == null) {
        break missingId;
      }

      id = R.id.user_qr_iv;
      ImageView userQrIv = ViewBindings.findChildViewById(rootView, id);
      if (userQrIv == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a NestedScrollView; any other type throws
      // ClassCastException.
      return new UserLevel2PageBinding((NestedScrollView) rootView, addressCmi, houseSafeCodeCmi,
          houseSafeCodeQaTv, identityCmi, nameCmi, registerTimeCmi, userQrIv);
    }
    // Reports ids of the form package:id/address_cmi, so the failing view can be found in the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
