/*
 * Binds the choose-host dialog: a ScrollView root holding one EditText and seven Buttons. Callers
 * inflate via either overload or bind an existing tree. Bind looks up all eight children by ID in
 * declaration order and returns a binding only if every one exists; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID. The fields are final
 * and set once in the constructor, so a binding never changes target.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class DialogChooseHostBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText selfDefineUrlEt;

  @NonNull
  public final Button toDev1Btn;

  @NonNull
  public final Button toDev2Btn;

  @NonNull
  public final Button toPrdBtn;

  @NonNull
  public final Button toSelfDefineUrlBtn;

  @NonNull
  public final Button toStageBtn;

  @NonNull
  public final Button toTestBtn;

  @NonNull
  public final Button toUiTestBtn;

  /**
   * Parameter order follows the field order, which is alphabetical by ID, and bind passes its
   * locals in that same order. Reordering either side would silently swap Buttons of the same
   * type.
   */
  public DialogChooseHostBinding(@NonNull ScrollView rootView, @NonNull EditText selfDefineUrlEt,
      @NonNull Button toDev1Btn, @NonNull Button toDev2Btn, @NonNull Button toPrdBtn,
      @NonNull Button toSelfDefineUrlBtn, @NonNull Button toStageBtn, @NonNull Button toTestBtn,
      @NonNull Button toUiTestBtn) {
    this.rootView = rootView;
    this.selfDefineUrlEt = selfDefineUrlEt;
    this.toDev1Btn = toDev1Btn;
    this.toDev2Btn = toDev2Btn;
    this.toPrdBtn = toPrdBtn;
    this.toSelfDefineUrlBtn = toSelfDefineUrlBtn;
    this.toStageBtn = toStageBtn;
    this.toTestBtn = toTestBtn;
    this.toUiTestBtn = toUiTestBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens before attachment, so with attachToParent true and a null parent the view
    // is built and then addView throws.
    View root = inflater.inflate(R.layout.dialog_choose_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseHostBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // There are eight sequential lookups. If to_prd_btn and to_test_btn are both missing, the
    // block breaks after three successes and reports to_prd_btn.
    missingId: {
      id = R.id.self_define_url_et;
      EditText selfDefineUrlEt = ViewBindings.findChildViewById(rootView, id);
      if (selfDefineUrlEt == null) {
        break missingId;
      }

      id = R.id.to_dev1_btn;
      Button toDev1Btn = ViewBindings.findChildViewById(rootView, id);
      if (toDev1Btn == null) {
        break missingId;
      }

      id = R.id.to_dev2_btn;
      Button toDev2Btn = ViewBindings.findChildViewById(rootView, id);
      if (toDev2Btn == null) {
        break missingId;
      }

      id = R.id.to_prd_btn;
      Button toPrdBtn = ViewBindings.findChildViewById(rootView, id);
      if (toPrdBtn == null) {
        break missingId;
      }

      id = R.id.to_self_define_url_btn;
      Button toSelfDefineUrlBtn = ViewBindings.findChildViewById(rootView, id);
      if (toSelfDefineUrlBtn == null) {
        break missingId;
      }

      id = R.id.to_stage_btn;
      Button toStageBtn = ViewBindings.findChildViewById(rootView, id);
      if (toStageBtn == null) {
        break missingId;
      }

      id = R.id.to_test_btn;
      Button toTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (toTestBtn == null) {
        break missingId;
      }

      id = R.id.to_ui_test_btn;
      Button toUiTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (toUiTestBtn == null) {
        break missingId;
      }

      // The ScrollView cast is unchecked and comes only after all children are found.
      return new DialogChooseHostBinding((ScrollView) rootView, selfDefineUrlEt, toDev1Btn,
          toDev2Btn, toPrdBtn, toSelfDefineUrlBtn, toStageBtn, toTestBtn, toUiTestBtn);
    }
    // The local String reuses the label's name. Java keeps labels and variables in separate
    // namespaces, so this compiles and refers to the String.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
