/*
 * Wraps an inflated common_top_arrow_simple_white layout, whose root is a RelativeLayout, and
 * exposes its right-hand text button, back image and title as typed final fields. The two inflate
 * overloads build the view tree and hand it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves the children one at a time and throws a NullPointerException
 * naming the first ID it cannot find, so every binding it returns has all fields filled.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class CommonTopArrowSimpleWhiteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  public CommonTopArrowSimpleWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRight, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTopArrowSimpleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTopArrowSimpleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here. The parent, when given, only supplies
    // layout parameters, and attaching happens through the addView call below.
    View root = inflater.inflate(R.layout.common_top_arrow_simple_white, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTopArrowSimpleWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id set to the ID that was not found.
    missingId: {
      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonTopArrowSimpleWhiteBinding((RelativeLayout) rootView, btnRight, ivBack,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
