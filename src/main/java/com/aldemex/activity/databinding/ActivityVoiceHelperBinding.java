/*
 * Wraps a layout whose root is a VoiceHelperView, with no child lookups. bind casts the root and
 * stores it twice, as root and as voiceHelperView, so both fields name the same view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.voiceHelper.VoiceHelperView;

public final class ActivityVoiceHelperBinding implements ViewBinding {
  @NonNull
  public final VoiceHelperView root;

  @NonNull
  public final VoiceHelperView voiceHelperView;

  public ActivityVoiceHelperBinding(@NonNull VoiceHelperView root,
      @NonNull VoiceHelperView voiceHelperView) {
    this.root = root;
    this.voiceHelperView = voiceHelperView;
  }

  @Override
  @NonNull
  public VoiceHelperView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVoiceHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_voice_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceHelperBinding bind(@NonNull View rootView) {
    // This explicit check is the only way bind fails for null input. A non-null root of another
    // type fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VoiceHelperView voiceHelperView = (VoiceHelperView) rootView;

    return new ActivityVoiceHelperBinding((VoiceHelperView) rootView, voiceHelperView);
  }
}
