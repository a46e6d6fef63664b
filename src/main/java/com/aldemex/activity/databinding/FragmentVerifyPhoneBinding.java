/*
 * Wraps the fragment_verify_phone layout in a typed holder of a QMUILinearLayout root, a
 * RegionEditText and a QMUIRoundButton. inflate creates the tree and passes it to bind, which
 * requires both children and throws, naming the first absent one.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.RegionEditText;

public final class FragmentVerifyPhoneBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final RegionEditText areaEt;

  @NonNull
  public final QMUIRoundButton btnNext;

  public FragmentVerifyPhoneBinding(@NonNull QMUILinearLayout rootView,
      @NonNull RegionEditText areaEt, @NonNull QMUIRoundButton btnNext) {
    this.rootView = rootView;
    this.areaEt = areaEt;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root. A true attachToParent with a null
    // parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.fragment_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // areaEt is looked up first, so when both children are absent the error names areaEt, not
      // btn_next.
      id = R.id.areaEt;
      RegionEditText areaEt = ViewBindings.findChildViewById(rootView, id);
      if (areaEt == null) {
        break missingId;
      }

      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a QMUILinearLayout.
      return new FragmentVerifyPhoneBinding((QMUILinearLayout) rootView, areaEt, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
