/*
 * Binds the user_level_act layout, a RelativeLayout root with five CommonMenuItem rows and an
 * ImageView. Inflation and binding follow the same path as the other bindings in this package:
 * inflate detached, attach on request, then resolve each required child by id and fail on the
 * first one absent. The holder keeps no state beyond the final view references, so one instance
 * serves for the life of its view tree.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class UserLevelActBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommonMenuItem addressCmi;

  /**
   * Unlike the level 2 page, this holder binds house_cipher_code_cmi and has no separate question
   * TextView, so the two classes cannot stand in for each other.
   */
  @NonNull
  public final CommonMenuItem houseCipherCodeCmi;

  @NonNull
  public final CommonMenuItem identityCmi;

  @NonNull
  public final CommonMenuItem nameCmi;

  @NonNull
  public final CommonMenuItem registerTimeCmi;

  @NonNull
  public final ImageView userQrIv;

  public UserLevelActBinding(@NonNull RelativeLayout rootView, @NonNull CommonMenuItem addressCmi,
      @NonNull CommonMenuItem houseCipherCodeCmi, @NonNull CommonMenuItem identityCmi,
      @NonNull CommonMenuItem nameCmi, @NonNull CommonMenuItem registerTimeCmi,
      @NonNull ImageView userQrIv) {
    this.rootView = rootView;
    this.addressCmi = addressCmi;
    this.houseCipherCodeCmi = houseCipherCodeCmi;
    this.identityCmi = identityCmi;
    this.nameCmi = nameCmi;
    this.registerTimeCmi = registerTimeCmi;
    this.userQrIv = userQrIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevelActBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving layout params unset on the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLevelActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_level_act, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is added before bind
      // runs, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLevelActBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's parameter order; id is overwritten before each one, so the
    // code after the block can name whichever lookup failed first.
    missingId: {
      id = R.id.address_cmi;
      CommonMenuItem addressCmi = ViewBindings.findChildViewById(rootView, id);
      if (addressCmi == null) {
        break missingId;
      }

      id = R.id.house_cipher_code_cmi;
      CommonMenuItem houseCipherCodeCmi = ViewBindings.findChildViewById(rootView, id);
      if (houseCipherCodeCmi == null) {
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

      return new UserLevelActBinding((RelativeLayout) rootView, addressCmi, houseCipherCodeCmi,
          identityCmi, nameCmi, registerTimeCmi, userQrIv);
    }
    // A missing identity_cmi, for example, produces a message ending in id/identity_cmi, and
    // name_cmi onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
