/*
 * Holds direct references to the views of the fragment_privacy layout: an icon, a title, the body
 * text and an action row with agree and disagree controls. The inflate overloads create the tree
 * and pass it to bind. bind resolves each required child by ID, stops at the first one absent and
 * reports it by name. Here the agree control is a QMUIRoundButton while the disagree control is a
 * plain TextView, and the root must be a ConstraintLayout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textTitle;

  /**
   * Keeps the given references as they are. Their presence is ensured by bind, not by this
   * constructor.
   */
  public FragmentPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAgree, @NonNull TextView btnDisagree,
      @NonNull ImageView imageIcon, @NonNull LinearLayout layoutAction,
      @NonNull TextView textPrivacy, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.imageIcon = imageIcon;
    this.layoutAction = layoutAction;
    this.textPrivacy = textPrivacy;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation, and attaching is a separate
    // explicit step. A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break out of this block carries the
    // missing view's ID to the error path. Later lookups are skipped once one fails.
    missingId: {
      id = R.id.btn_agree;
      QMUIRoundButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      // btn_disagree is typed as TextView here; a different view class under that ID would fail
      // the cast on assignment.
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout, otherwise
      // ClassCastException.
      return new FragmentPrivacyBinding((ConstraintLayout) rootView, btnAgree, btnDisagree,
          imageIcon, layoutAction, textPrivacy, textTitle);
    }
    // The numeric ID is converted to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
