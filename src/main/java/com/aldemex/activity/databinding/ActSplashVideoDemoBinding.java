/*
 * Binds the act_splash_video_demo layout, whose root is a RelativeLayout, to typed fields for its
 * three child views. inflate creates the tree and delegates to bind, which looks up each child by
 * id and throws, naming the first one it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActSplashVideoDemoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final VideoView videoView;

  public ActSplashVideoDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView counterTextView, @NonNull TextView versionTextView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.counterTextView = counterTextView;
    this.versionTextView = versionTextView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashVideoDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashVideoDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must supply a non-null parent, because it receives the
    // addView call; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.act_splash_video_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashVideoDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run counterTextView, versionTextView, then video_view. Whichever is first absent is
    // the value left in id when the block is exited, so a missing video_view yields a message
    // ending in id/video_view.
    missingId: {
      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // three children were found.
      return new ActSplashVideoDemoBinding((RelativeLayout) rootView, counterTextView,
          versionTextView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
