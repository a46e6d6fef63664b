/*
 * Static entry point that calls Glide.with for a Context or a FragmentActivity and returns the
 * result as this program's GlideRequests type.
 */
package com.aldemex.activity.common.dataManager;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * The Helper class for generated API in applications using Glide.
 */
public final class GlideApp {
  /**
   * Private so the class is never instantiated and is used only through its static methods.
   */
  private GlideApp() { }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // The cast succeeds only if Glide hands out GlideRequests managers; any other RequestManager
    // throws ClassCastException here.
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

}
