package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

/**
 * Binds activity_qrcode_frame, whose root view also serves as frameLayout, so both fields are the
 * same object.
 */
public final class ActivityQrcodeFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout;

  public ActivityQrcodeFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrcode_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeFrameBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup runs here that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the frame, so no child lookup is needed and no missing-id error can
    // arise.
    ConstraintLayout frameLayout = (ConstraintLayout) rootView;

    return new ActivityQrcodeFrameBinding((ConstraintLayout) rootView, frameLayout);
  }
}
