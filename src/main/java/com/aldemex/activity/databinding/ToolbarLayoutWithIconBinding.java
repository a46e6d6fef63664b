/*
 * Wraps one inflated toolbar_layout_with_icon view tree and exposes its Toolbar root and four
 * child widgets as final fields. Callers either go through an inflate overload, which ends in
 * bind, or pass an already inflated tree straight to bind. bind looks each child up once, so later
 * access needs no findViewById calls.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;

public final class ToolbarLayoutWithIconBinding implements ViewBinding {
  @NonNull
  public final Toolbar root;

  @NonNull
  public final ZZEAvatarView avatarView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final QMUIRadiusImageView2 titleImage;

  /**
   * The same object as root, because bind casts rootView for both fields.
   */
  @NonNull
  public final Toolbar toolbar;

  public ToolbarLayoutWithIconBinding(@NonNull Toolbar rootView, @NonNull ZZEAvatarView avatarView,
      @NonNull TextView mainTitle, @NonNull TextView subtitle,
      @NonNull QMUIRadiusImageView2 titleImage, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.avatarView = avatarView;
    this.mainTitle = mainTitle;
    this.subtitle = subtitle;
    this.titleImage = titleImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarLayoutWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params and the explicit addView below does the attaching. A null parent with attachToParent
    // true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_layout_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutWithIconBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out of this block leaves it naming the
    // first missing view. For example, if avatar_riv and main_title_tv exist but subtitle_tv does
    // not, the error names subtitle_tv.
    missingId: {
      id = R.id.avatar_riv;
      ZZEAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.main_title_tv;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title_riv;
      QMUIRadiusImageView2 titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // A root that is not a Toolbar throws ClassCastException here, and only after all four child
      // lookups have passed.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarLayoutWithIconBinding((Toolbar) rootView, avatarView, mainTitle, subtitle,
          titleImage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
