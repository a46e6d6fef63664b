/*
 * Binds the activity_house_verify layout to typed references to its LinearLayout root and six
 * children, including a QMUIRoundButton and a SeparatedEditText. inflate builds the tree from the
 * layout, optionally adds it to a parent, and calls bind. bind finds each child by ID under the
 * root and creates the holder only when all six are present.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kenny.separatededittext.SeparatedEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ActivityHouseVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final SeparatedEditText editCode;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView phoneLabelTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView switchTv;

  /**
   * Keeps the given references as they are; bind reaches this only once every lookup has returned
   * a view.
   */
  public ActivityHouseVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnNext, @NonNull SeparatedEditText editCode,
      @NonNull TextView errorTv, @NonNull TextView phoneLabelTv, @NonNull TextView phoneTv,
      @NonNull TextView switchTv) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editCode = editCode;
    this.errorTv = errorTv;
    this.phoneLabelTv = phoneLabelTv;
    this.phoneTv = phoneTv;
    this.switchTv = switchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's root, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_house_verify, parent, false);
    // A true attachToParent with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; a missing one breaks out to report its ID.
    int id;
    // A break carries control to the lines after this block with id set to the lookup that failed,
    // e.g. a missing phone_tv leaves id as R.id.phone_tv.
    missingId: {
      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_code;
      SeparatedEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.phone_label_tv;
      TextView phoneLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabelTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchTv = ViewBindings.findChildViewById(rootView, id);
      if (switchTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind was given some other
      // view type.
      return new ActivityHouseVerifyBinding((LinearLayout) rootView, btnNext, editCode, errorTv,
          phoneLabelTv, phoneTv, switchTv);
    }
    // Resolves the failing ID to its resource name so the exception text names the view, such as
    // "<package>:id/phone_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
