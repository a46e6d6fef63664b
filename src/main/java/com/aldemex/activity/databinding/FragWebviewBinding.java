/*
 * Binds the frag_webview layout: a LinearLayout root holding a container, a progress bar, separate
 * non-video and video layouts and a BridgeWebView. inflate produces the view tree, and bind
 * resolves the five children by id, throwing with the name of the first one missing. contentLayout
 * is never looked up: it is the root itself, so rootView and contentLayout are one object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.jsbridge.BridgeWebView;

public final class FragWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout nonVideoLayout;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final BridgeWebView webView;

  public FragWebviewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout container,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout nonVideoLayout, @NonNull FrameLayout videoLayout,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.nonVideoLayout = nonVideoLayout;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps root as the layout root rather than the parent.
    // With attachToParent true, the caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWebviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      // The id is searched among the root's children, so a match on the root alone is not found.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a LinearLayout fails
      // with ClassCastException even if later views are also missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The field is progressBar but the layout id is myProgressBar, so an error for this view
      // shows myProgressBar.
      id = R.id.myProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      LinearLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      // BridgeWebView is the last lookup; if only it is absent, every earlier view was found and
      // id holds webView when the block is left.
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragWebviewBinding((LinearLayout) rootView, container, contentLayout, progressBar,
          nonVideoLayout, videoLayout, webView);
    }
    // Gives the full resource name, e.g. com.aldemex.activity:id/videoLayout, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
