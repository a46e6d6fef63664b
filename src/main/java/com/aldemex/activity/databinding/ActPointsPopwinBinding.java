/*
 * Binds the points pop-up layout, whose root is a CoordinatorLayout, to a holder exposing nine
 * child views. inflate builds the tree and passes it to bind. bind resolves each child by id in a
 * fixed sequence and constructs the holder only if all of them are present. The first absent child
 * ends the lookup and becomes an exception carrying its resource name; the ids after it are not
 * checked.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.baseui.widget.RoundedImageView;

public final class ActPointsPopwinBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Each field is assigned once in the constructor; when the holder comes from bind, every field
   * is non-null, because bind throws before construction if any child is missing.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final TextView pointsMsgTextView;

  @NonNull
  public final TextView pointsTipTextView;

  @NonNull
  public final TextView pointsTitleTextView;

  @NonNull
  public final LinearLayout textContentLayout;

  public ActPointsPopwinBinding(@NonNull CoordinatorLayout root, @NonNull LinearLayout btnLayout,
      @NonNull ImageButton closeButton, @NonNull LinearLayout contentLayout,
      @NonNull RoundedImageView imageView, @NonNull LinearLayout imgLayout,
      @NonNull TextView pointsMsgTextView, @NonNull TextView pointsTipTextView,
      @NonNull TextView pointsTitleTextView, @NonNull LinearLayout textContentLayout) {
    this.root = root;
    this.btnLayout = btnLayout;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.imgLayout = imgLayout;
    this.pointsMsgTextView = pointsMsgTextView;
    this.pointsTipTextView = pointsTipTextView;
    this.pointsTitleTextView = pointsTitleTextView;
    this.textContentLayout = textContentLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActPointsPopwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPointsPopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as from the one-argument overload, gives the root no container layout params;
    // a non-null parent only supplies those params, since attaching is done below.
    View root = inflater.inflate(R.layout.act_points_popwin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPointsPopwinBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before searching, so on a break id identifies exactly the child
    // that failed. For example, if close_btn is absent, btn_ll has already been found, id equals
    // R.id.close_btn, the message names that id, and content_ll and the rest are never searched.
    missingId: {
      id = R.id.btn_ll;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The result is assigned to the baseui RoundedImageView type, so a view with this id of
      // another type fails here with a cast error rather than returning null.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_ll;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.points_msg_tv;
      TextView pointsMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsMsgTextView == null) {
        break missingId;
      }

      id = R.id.points_tip_tv;
      TextView pointsTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTipTextView == null) {
        break missingId;
      }

      id = R.id.points_title_tv;
      TextView pointsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitleTextView == null) {
        break missingId;
      }

      id = R.id.text_content;
      LinearLayout textContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (textContentLayout == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout without a check, so the layout's top element must be
      // of that type.
      return new ActPointsPopwinBinding((CoordinatorLayout) rootView, btnLayout, closeButton,
          contentLayout, imageView, imgLayout, pointsMsgTextView, pointsTipTextView,
          pointsTitleTextView, textContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
