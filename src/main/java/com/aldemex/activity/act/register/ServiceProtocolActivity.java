/*
 * Shows the service agreement: sets the title, clears the right title button text and loads a
 * fixed agreement page into the layout's WebView.
 */
package com.aldemex.activity.act.register;

import android.os.Bundle;
import android.webkit.WebView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;

public class ServiceProtocolActivity extends BaseActivity {
	public WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_service_protocol);
		setTitle(this.getString(R.string.service_protocol));
		setRightBtnText("");
		webView = (WebView)findViewById(R.id.webView);
		webView.loadUrl("http://img.service.example/agreement.html");
	}
}
