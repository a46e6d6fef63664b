/*
 * Gives typed access to the act_mine_modify_password layout: three EditTexts (etModifyNewPwd1,
 * etModifyNewPwd2 and etModifyOldPwd) and three ImageViews (image_eye_new, image_eye_new2 and
 * image_eye_old) under a LinearLayout root. inflate builds the tree and calls bind, which resolves
 * the six children in a fixed order before it constructs the binding. The first id that cannot be
 * found stops the lookups, and bind throws a NullPointerException naming that id. All fields are
 * final, so the binding keeps the same six views for its lifetime.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * The fields follow the order of the lookups in bind: the three inputs come first, then the three
 * images.
 */
public final class ActMineModifyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText newPwd1Input;

  @NonNull
  public final EditText newPwd2Input;

  @NonNull
  public final EditText oldPwdInput;

  @NonNull
  public final ImageView eyeNewImage;

  @NonNull
  public final ImageView eyeNew2Image;

  @NonNull
  public final ImageView eyeOldImage;

  /**
   * Each argument is stored as is; the parameter order must match the field order that bind uses
   * when it calls this constructor.
   */
  public ActMineModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText newPwd1Input, @NonNull EditText newPwd2Input,
      @NonNull EditText oldPwdInput, @NonNull ImageView eyeNewImage,
      @NonNull ImageView eyeNew2Image, @NonNull ImageView eyeOldImage) {
    this.rootView = rootView;
    this.newPwd1Input = newPwd1Input;
    this.newPwd2Input = newPwd2Input;
    this.oldPwdInput = oldPwdInput;
    this.eyeNewImage = eyeNewImage;
    this.eyeNew2Image = eyeNew2Image;
    this.eyeOldImage = eyeOldImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent,
    // while any attaching happens in the next step.
    View root = inflater.inflate(R.layout.act_mine_modify_password, parent, false);
    // A true flag with a null parent raises NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineModifyPasswordBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // The lookup order sets which id is reported: if every EditText is found but both
    // image_eye_new and image_eye_old are missing, the error names image_eye_new, because the
    // block exits at the first failure.
    missingId: {
      id = R.id.etModifyNewPwd1;
      EditText newPwd1Input = ViewBindings.findChildViewById(rootView, id);
      if (newPwd1Input == null) {
        break missingId;
      }

      id = R.id.etModifyNewPwd2;
      EditText newPwd2Input = ViewBindings.findChildViewById(rootView, id);
      if (newPwd2Input == null) {
        break missingId;
      }

      id = R.id.etModifyOldPwd;
      EditText oldPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdInput == null) {
        break missingId;
      }

      id = R.id.image_eye_new;
      ImageView eyeNewImage = ViewBindings.findChildViewById(rootView, id);
      if (eyeNewImage == null) {
        break missingId;
      }

      id = R.id.image_eye_new2;
      ImageView eyeNew2Image = ViewBindings.findChildViewById(rootView, id);
      if (eyeNew2Image == null) {
        break missingId;
      }

      id = R.id.image_eye_old;
      ImageView eyeOldImage = ViewBindings.findChildViewById(rootView, id);
      if (eyeOldImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActMineModifyPasswordBinding((LinearLayout) rootView, newPwd1Input, newPwd2Input,
          oldPwdInput, eyeNewImage, eyeNew2Image, eyeOldImage);
    }
    // The message joins "Missing required view with ID: " with the full resource name, for example
    // package:id/etModifyOldPwd when that EditText is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
