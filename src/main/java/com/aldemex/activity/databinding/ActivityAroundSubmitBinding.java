/*
 * Binds the activity_around_submit layout, rooted in a ScrollView, to typed fields: three EditText
 * inputs, three TextViews and a SecretCheckBoxView. inflate creates the layout and passes its root
 * to bind. bind resolves each id in order and builds the instance only when every view is found;
 * otherwise it throws, naming the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;

public final class ActivityAroundSubmitBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final TextView houseTv;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final SecretCheckBoxView secretView;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Stores the seven child views and the root without checking them; the non-null guarantee comes
   * from bind.
   */
  public ActivityAroundSubmitBinding(@NonNull ScrollView rootView, @NonNull EditText amountEdit,
      @NonNull TextView houseTv, @NonNull EditText nameEdit, @NonNull EditText phoneEdit,
      @NonNull SecretCheckBoxView secretView, @NonNull TextView sexTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.amountEdit = amountEdit;
    this.houseTv = houseTv;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.secretView = secretView;
    this.sexTv = sexTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAroundSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAroundSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // container. addView below then attaches it once, and only when requested.
    View root = inflater.inflate(R.layout.activity_around_submit, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent makes addView throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAroundSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each lookup that finds nothing exits this block, and the code after it reports the id that
    // was last assigned.
    missingId: {
      id = R.id.amount_edit;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.house_tv;
      TextView houseTv = ViewBindings.findChildViewById(rootView, id);
      if (houseTv == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.secret_view;
      SecretCheckBoxView secretView = ViewBindings.findChildViewById(rootView, id);
      if (secretView == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The ScrollView cast is made only after all seven lookups succeed; a root of another type
      // throws ClassCastException.
      return new ActivityAroundSubmitBinding((ScrollView) rootView, amountEdit, houseTv, nameEdit,
          phoneEdit, secretView, sexTv, unitTv);
    }
    // Example: if sex_tv is absent, the first five lookups pass, id holds R.id.sex_tv, and the
    // thrown message names id/sex_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
