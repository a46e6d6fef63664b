/*
 * Connects six views of a WebViewFragment to its fields and clears them again on unbind.
 */
package com.aldemex.activity.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  /**
   * Each field gets the result of Utils.a for its view id, a field description and the expected
   * view class.
   */
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.linearLayout = Utils.a(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.leftButtonImageView = Utils.a(source, R.id.iv_back, "field 'leftButtonImageView'", ImageView.class);
    target.tvTitle = Utils.a(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRightButtonImageView = Utils.a(source, R.id.btn_right, "field 'titleRightButtonImageView'", ImageView.class);
    target.progressBar = Utils.a(source, R.id.myProgressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.a(source, R.id.webView, "field 'webView'", WebView.class);
  }

  /**
   * Works once: target is nulled, so a second call throws IllegalStateException. The fields are
   * then nulled, so the fragment no longer holds the views.
   */
  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.leftButtonImageView = null;
    target.tvTitle = null;
    target.titleRightButtonImageView = null;
    target.progressBar = null;
    target.webView = null;
  }
}
