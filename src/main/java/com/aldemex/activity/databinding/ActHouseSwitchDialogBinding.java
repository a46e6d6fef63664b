/*
 * Gives typed access to the views of the act_house_switch_dialog layout: a close image button, a
 * hint text, a loading button and a project text, all under a PercentFrameLayout root. Both
 * inflate overloads end in bind. bind looks the four children up in a fixed order and either
 * builds the holder or throws, naming the first view it could not find. The constructor only
 * stores what it is given, so holders normally come from inflate or bind.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LoadingButton;

public final class ActHouseSwitchDialogBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; each other field is a view found beneath it.
   */
  @NonNull
  public final PercentFrameLayout rootView;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final LoadingButton loadingButton;

  @NonNull
  public final TextView projectTextView;

  public ActHouseSwitchDialogBinding(@NonNull PercentFrameLayout rootView,
      @NonNull ImageButton closeImageButton, @NonNull TextView hintTextView,
      @NonNull LoadingButton loadingButton, @NonNull TextView projectTextView) {
    this.rootView = rootView;
    this.closeImageButton = closeImageButton;
    this.hintTextView = hintTextView;
    this.loadingButton = loadingButton;
    this.projectTextView = projectTextView;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHouseSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHouseSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies matching layout parameters, and
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.act_house_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHouseSwitchDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_image_button;
      ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.loading_btn;
      LoadingButton loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      id = R.id.project_tv;
      TextView projectTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectTextView == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a missing child is reported
      // before a root that is not a PercentFrameLayout can raise ClassCastException.
      return new ActHouseSwitchDialogBinding((PercentFrameLayout) rootView, closeImageButton,
          hintTextView, loadingButton, projectTextView);
    }
    // Only a break reaches here, so id holds the first lookup that failed. With hint_tv absent, id
    // is still R.id.hint_tv and the message names that entry; loading_btn and project_tv are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
