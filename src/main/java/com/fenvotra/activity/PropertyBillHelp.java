/*
 * Shows a fixed help page in a WebView, adding a random query value to the address so that the
 * page is not served from cache. Links open inside the same WebView, and the back key closes the
 * screen.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldemex.activity.R;

import java.util.UUID;

public class PropertyBillHelp extends BaseActivity {
	private WebView web_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_propertybill_help);
		initView();
	}

	public void onBackClick(View view) {
		finish();
	}

	public void initView() {
		web_content = (WebView) findViewById(R.id.wv_content);
		web_content.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps navigation inside this WebView.
				view.loadUrl(url);
				return true;
			}

		});
		// random suffix keeps the page from being served from cache
		String randomid = UUID.randomUUID().toString();
		String url = "http://portal.example/uip/interface/ncBillNotice.html";
		// Uses "&" if the address already looks like it has a query, otherwise "?".
		if (url.contains("?") || url.contains("&")) {
			url = url + "&" + randomid;
		} else {
			url = url + "?" + randomid;
		}
		web_content.loadUrl(url);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen instead of stepping back through the WebView history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
