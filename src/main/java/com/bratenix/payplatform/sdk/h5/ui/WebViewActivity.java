/*
 * Shows a hosted payment page in a full-screen WebView and returns its result to the host app as a
 * broadcast scoped to this package. The form parameters arrive as intent extras. When the WebView
 * requests the payment page on the configured host, shouldInterceptRequest replaces that load with
 * its own form POST of those values. It then stores the returned cookies and follows one redirect
 * by hand so the cookies go along. The page reports back through the jsObj bridge, whose
 * HtmlcallJava broadcasts the result and closes the activity.
 */
package com.bratenix.payplatform.sdk.h5.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class WebViewActivity extends Activity {

	private WebView webView;
	/**
	 * The scheme and host of this URL decide what isPaymentPage accepts, both for intercepted
	 * requests and for the JS bridge.
	 */
	private static String baseUrl = "https://www.yfpayment.com";
	private String payUrl = baseUrl + "/payment/payshow.do";
	private String dataParam;
	private String signParam;
	private String merchantIdParam;
	private String encParam;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		webView = new WebView(this);
		setContentView(webView);

		// Each extra is optional; a missing one leaves its field null.
		if (getIntent().hasExtra("data")) {
			dataParam = getIntent().getStringExtra("data");
		}
		if (getIntent().hasExtra("enc")) {
			encParam = getIntent().getStringExtra("enc");
		}
		if (getIntent().hasExtra("sign")) {
			signParam = getIntent().getStringExtra("sign");
		}
		if (getIntent().hasExtra("merchantId")) {
			merchantIdParam = getIntent().getStringExtra("merchantId");
		}

		initWebView();
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initWebView() {
		webView.requestFocus();
		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			// Loads every navigation inside this WebView instead of passing it to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				// Only the payment page on the configured host is intercepted; every other request
				// loads through the default path.
				if (isPaymentPage(url) && url.contains("/payment/payshow.do")) {
					HttpURLConnection connection = null;
					try {
						URL murl = new URL(url);
						CookieManager cookieManager = CookieManager.getInstance();
						connection = (HttpURLConnection) murl.openConnection();
						connection.setRequestMethod("POST");
						connection.setConnectTimeout(10000);
						connection.setReadTimeout(10000);
						connection.setRequestProperty("YUFU-TERMINAL-TYPE", "ANDROID");
						connection.setRequestProperty("YUFU-TERMINAL-VERSION", "1.0.2");
						connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=utf-8");

						// Redirects are handled by hand below, so the cookies from this response
						// can be stored and sent with the next request.
						connection.setInstanceFollowRedirects(false);

						OutputStream outputStream = null;
						List<NameValuePair> list = new LinkedList<NameValuePair>();
						list.add(new BasicNameValuePair("data", dataParam));
						list.add(new BasicNameValuePair("sign", signParam));
						list.add(new BasicNameValuePair("merchantId", merchantIdParam));
						list.add(new BasicNameValuePair("enc", encParam));
						// Form-encodes the extras in the order data, sign, merchantId, enc as the
						// POST body.
						byte[] data = EntityUtils.toByteArray(new UrlEncodedFormEntity(list));
						outputStream = connection.getOutputStream();
						outputStream.write(data);
						outputStream.flush();
						connection.connect();

						if (outputStream != null) {
							outputStream.close();
						}

						//get cookie ，set cookie
						Map<String, List<String>> headerFields = connection.getHeaderFields();
						// Cookies are stored under the requested URL; the redirect request reads
						// them back by that same URL.
						final List<String> setCookies = headerFields.get("Set-Cookie");
						if (setCookies != null) {
							for (String s : setCookies) {
								cookieManager.setCookie(url, s);
							}
						}
						/* 页面跳转返回302/301，重新加载页面并带上cookie */
						if (connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP || connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM) {
							// Only this first hop is handled by hand; the second connection
							// follows any further redirects itself.
							String location = connection.getHeaderField("Location");
							if (connection != null) {
								connection.disconnect();
							}

							connection = (HttpURLConnection) new URL(location).openConnection();
							connection.setRequestMethod("POST");

							connection.setRequestProperty("Cookie", cookieManager.getCookie(url));
							connection.setInstanceFollowRedirects(true);
							connection.connect();
						}

						// Returns the body as text/html with the charset read from an "encoding"
						// header. Setting connection to null stops the finally block from
						// disconnecting while the WebView still reads the stream.
						WebResourceResponse response = new WebResourceResponse("text/html", connection.getHeaderField("encoding"), connection.getInputStream());
						connection = null;
						return response;
					} catch (MalformedURLException e) {
						Log.d("TAG", "MalformedURLException=" + e.getMessage());
						// A failed request closes the screen without sending a result broadcast.
						finish();
					} catch (IOException e) {
						Log.d("TAG", "IOException=" + e);
						finish();
					} finally {
						if (connection != null) {
							connection.disconnect();
						}
					}
				}
				return super.shouldInterceptRequest(view, url);
			}
		});

		// 监听webView中的返回按键
		webView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back steps through the page history first and leaves the activity only when
				// there is no history left.
				if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
					webView.goBack();
					return true;
				}
				return false;
			}
		});

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		// 添加javaScript对象到webview中, 第一个参数是对象，第二个参数是对象名
		webView.addJavascriptInterface(createJsBridge(), "jsObj");
		webView.loadUrl(payUrl);
	}

	private Object createJsBridge() {

		return new Object() {

			@JavascriptInterface
			public void HtmlcallJava(final String param) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The result is forwarded only while the current page is on the payment
						// host.
						if (!isPaymentPage(webView.getUrl())) {
							return;
						}
						Intent intent = new Intent("com.bratenix.payplatform.sdk.h5");
						intent.putExtra("data", param);
						// Setting the package limits delivery to this app's own receivers.
						intent.setPackage(getPackageName());
						sendBroadcast(intent);
						finish();
					}
				});
			}

			/**
			 * 调用Js函数
			 */
			@JavascriptInterface
			public void JavacallHtml() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Runs the page's androidtoHtml function, so script can ask the native
						// side to call back into the page.
						webView.loadUrl("javascript: androidtoHtml()");
					}
				});

			}
		};
	}

	private static boolean isPaymentPage(String url) {
		if (url == null) {
			return false;
		}
		// Matches when both scheme and host equal the base URL's, ignoring case; paths are not
		// compared, and an http address on the same host returns false.
		Uri page = Uri.parse(url);
		Uri base = Uri.parse(baseUrl);
		return base.getScheme().equalsIgnoreCase(page.getScheme())
				&& base.getHost().equalsIgnoreCase(page.getHost());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView.removeAllViews();
		webView.destroy();
	}
}
