/*
 * Binds the fragment_six_login layout, a ConstraintLayout root holding a background image, a close
 * image, two QMUI round buttons, an inner ConstraintLayout with its TextView, a SecretCheckBoxView
 * and a VideoView. The inflate overloads produce the tree and pass the root to bind. bind resolves
 * the eight children in a fixed order and fails with the first missing id. Otherwise it hands them
 * all to the constructor, and the binding keeps the references as final fields. No lookup happens
 * after construction, so the fields stay tied to the tree that was bound.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;

public final class FragmentSixLoginBinding implements ViewBinding {
  /**
   * The root of the bound tree; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBg;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final QMUIRoundButton envBtn;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView despite sharing its type.
   */
  @NonNull
  public final ConstraintLayout otherLoginLayout;

  @NonNull
  public final TextView otherLoginTv;

  /**
   * The app's own SecretCheckBoxView; the view with id secretView must be that class.
   */
  @NonNull
  public final SecretCheckBoxView secretView;

  /**
   * A platform VideoView; this class only holds the reference and does not start or stop playback.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final QMUIRoundButton wechatLoginBtn;

  public FragmentSixLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomBg,
      @NonNull ImageView closeImg, @NonNull QMUIRoundButton envBtn,
      @NonNull ConstraintLayout otherLoginLayout, @NonNull TextView otherLoginTv,
      @NonNull SecretCheckBoxView secretView, @NonNull VideoView videoView,
      @NonNull QMUIRoundButton wechatLoginBtn) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.closeImg = closeImg;
    this.envBtn = envBtn;
    this.otherLoginLayout = otherLoginLayout;
    this.otherLoginTv = otherLoginTv;
    this.secretView = secretView;
    this.videoView = videoView;
    this.wechatLoginBtn = wechatLoginBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSixLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSixLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_six_login, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSixLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break tells the error path which of the eight views
    // was first missing.
    missingId: {
      id = R.id.bottomBg;
      ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.envBtn;
      QMUIRoundButton envBtn = ViewBindings.findChildViewById(rootView, id);
      if (envBtn == null) {
        break missingId;
      }

      id = R.id.otherLoginLayout;
      ConstraintLayout otherLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.otherLoginTv;
      TextView otherLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTv == null) {
        break missingId;
      }

      // Example: if the first five views exist but secretView does not, the block breaks here with
      // id at secretView, videoView and wechatLoginBtn go unchecked, and the message names
      // secretView.
      id = R.id.secretView;
      SecretCheckBoxView secretView = ViewBindings.findChildViewById(rootView, id);
      if (secretView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.wechatLoginBtn;
      QMUIRoundButton wechatLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginBtn == null) {
        break missingId;
      }

      // Runs only when all eight children were found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentSixLoginBinding((ConstraintLayout) rootView, bottomBg, closeImg, envBtn,
          otherLoginLayout, otherLoginTv, secretView, videoView, wechatLoginBtn);
    }
    // Converts the failed numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
