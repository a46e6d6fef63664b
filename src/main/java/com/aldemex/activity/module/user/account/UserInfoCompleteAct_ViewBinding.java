/*
 * Binds the user info form of UserInfoCompleteAct. That form has name and nickname inputs, a
 * gender hint with male and female labels inside a gender row, and a portrait image inside its
 * container. No listeners are set, so unbind only clears the target and nulls the eight fields.
 */
package com.aldemex.activity.module.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public class UserInfoCompleteAct_ViewBinding implements Unbinder {
  private UserInfoCompleteAct target;

  @UiThread
  public UserInfoCompleteAct_ViewBinding(UserInfoCompleteAct target, View source) {
    this.target = target;

    // The required lookup also checks that the view is an instance of the custom VsEditText and
    // throws IllegalStateException otherwise.
    target.nameVsEditText = Utils.findRequiredViewAsType(source, R.id.nameVsEditText, "field 'nameVsEditText'", VsEditText.class);
    target.genderHintTextView = Utils.findRequiredViewAsType(source, R.id.genderHintTextView, "field 'genderHintTextView'", TextView.class);
    // Male and female are separate TextViews, each with its own field, and this binding adds no
    // selection behaviour between them.
    target.maleTextView = Utils.findRequiredViewAsType(source, R.id.maleTextView, "field 'maleTextView'", TextView.class);
    target.femaleTextView = Utils.findRequiredViewAsType(source, R.id.femaleTextView, "field 'femaleTextView'", TextView.class);
    target.genderLinearLayout = Utils.findRequiredViewAsType(source, R.id.genderLinearLayout, "field 'genderLinearLayout'", LinearLayout.class);
    target.nickVsEditText = Utils.findRequiredViewAsType(source, R.id.nickVsEditText, "field 'nickVsEditText'", VsEditText.class);
    // The portrait image and its surrounding RelativeLayout are bound to separate fields, so the
    // activity can reach either one.
    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.portraitRelativeLayout = Utils.findRequiredViewAsType(source, R.id.portraitRelativeLayout, "field 'portraitRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoCompleteAct target = this.target;
    // A second unbind throws here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameVsEditText = null;
    target.genderHintTextView = null;
    target.maleTextView = null;
    target.femaleTextView = null;
    target.genderLinearLayout = null;
    target.nickVsEditText = null;
    target.portraitImageView = null;
    target.portraitRelativeLayout = null;
  }
}
