/*
 * Binds the fragment_common_phone layout to final fields. Under a QMUILinearLayout root it has an
 * area container with its area text, a next button, an info text and a phone EditText. The inflate
 * overloads create the views and delegate to bind, which can also wrap a root inflated elsewhere.
 * bind resolves the five children in order and constructs the object only when every one is
 * present. Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class FragmentCommonPhoneBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final QMUIRoundButton nextButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final EditText phoneEdit;

  /**
   * Stores each view as passed. The non-null promise holds because bind calls this only after all
   * five lookups returned a view.
   */
  public FragmentCommonPhoneBinding(@NonNull QMUILinearLayout rootView,
      @NonNull LinearLayout areaLayout, @NonNull TextView areaText,
      @NonNull QMUIRoundButton nextButton, @NonNull TextView infoText,
      @NonNull EditText phoneEdit) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.areaText = areaText;
    this.nextButton = nextButton;
    this.infoText = infoText;
    this.phoneEdit = phoneEdit;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's root instead of parent. With attachToParent
    // true the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_common_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id names the child that failed.
    // Example: if btn_next is missing, areaLayout and areaTv are found, id is R.id.btn_next, and
    // infoTv and phoneEdit are never searched.
    missingId: {
      id = R.id.areaLayout;
      LinearLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.areaTv;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.btn_next;
      QMUIRoundButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      return new FragmentCommonPhoneBinding((QMUILinearLayout) rootView, areaLayout, areaText,
          nextButton, infoText, phoneEdit);
    }
    // getResourceName turns the failing integer id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
