/*
 * Watches both page navigations and resource loads in a WebView for "native_service" URLs. The URL
 * and the current page must both be on the community host. For such URLs, the Base64 payload after
 * "data=" is decoded to UTF-8 text and parsed with Gson into a NativeServiceModel. Both the raw
 * text and the model go to the listener registered through setListener. Matching navigations are
 * cancelled; matching resource loads still proceed.
 */
package com.fenvotra.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenvotra.model.common.NativeServiceModel;
import com.fenvotra.util.LogUtil;

import java.io.UnsupportedEncodingException;

public class MyWebViewClient extends WebViewClient {
	/**
	 * Shared by all instances.
	 */
	protected static Gson gson = new Gson();
	// the community site SportGamesActivity loads its pages from
	private static final String OWN_HOST = "community.example";
	private NativeServiceModel result;

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtil.e("超链接=" + url);
		// Returning true stops the WebView from navigating to the matched URL.
		if (checkUrl(view, url)) {
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		LogUtil.e("非超链接=" + url);
		// The result is ignored here, so a matching resource still loads after the listener has
		// been called.
		checkUrl(view, url);
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		LogUtil.e("网页开始=" + url);
		super.onPageStarted(view, url, favicon);
	}

	private NativeServiceListener listener;

	public void setListener(NativeServiceListener listener) {
		this.listener = listener;
	}

	private boolean checkUrl(WebView view, String url) {
		// native_service URLs carry a Base64-encoded JSON payload after "data="; only the community
		// site's own URLs, asked for by its own pages, reach the listener
		if (url != null && url.length() > 0 && url.contains("data")
				&& url.contains("native_service") && isOwnHost(url) && isOwnHost(view.getUrl())) {

			String data = url.substring(url.indexOf("data=") + 5);
			LogUtil.e("未解码：" + data);
			try {
				data = new String(Base64.decode(data, 0), "utf-8");
			} catch (UnsupportedEncodingException e) {
			} catch (IllegalArgumentException e) {
				// Base64 that cannot be decoded consumes the URL without calling the listener.
				return true;
			}
			LogUtil.e("解码：" + data);

			// With no listener set, a matching URL is still consumed, but nothing is decoded
			// further.
			if (listener != null) {
				try {
					// The field is overwritten on every match and holds only the latest model.
					result = gson.fromJson(data, NativeServiceModel.class);
				} catch (JsonSyntaxException e) {
					return true;
				}
				listener.onNativeService(data);
				listener.onNativeServiceModel(result);
			}
			return true;
		}
		return false;
	}

	private static boolean isOwnHost(String url) {
		// The host must match exactly, so a subdomain of the community host fails this check.
		return url != null && OWN_HOST.equals(Uri.parse(url).getHost());
	}

	public interface NativeServiceListener {
		public void onNativeService(String data);

		public void onNativeServiceModel(NativeServiceModel model);
	}
}
