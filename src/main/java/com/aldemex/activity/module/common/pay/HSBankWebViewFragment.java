/*
 * Web fragment that can post a form body built from JSON instead of doing a plain load. It ends
 * the host activity with a result code: 0 when the page navigates to a payment path on a
 * recognized pay host, and -2 when the title bar's left button is tapped.
 */
package com.aldemex.activity.module.common.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.utils.JSONUtils;
import com.aldemex.activity.module.common.WebViewFragment;

import java.util.List;

public class HSBankWebViewFragment extends WebViewFragment {


    public final boolean isPayHost(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A null host, as with a URL that has no authority, yields false. Otherwise the host must
        // match either pattern, with an optional subdomain prefix and a net or com suffix.
        return host != null
                && (host.matches("^(.+\\.)*paytest.4009515151\\.(net|com)$") || host.matches("^(.+\\.)*pay.4009515151\\.(net|com)$"));
    }

    @Override
    public boolean childShouldOverrideUrlLoading(WebView view, String url) {
        if (isPayHost(url)) {
            Uri uri = Uri.parse(url);
            List<String> list = uri.getPathSegments();
            // Only the first path segment is checked; for example, /payment/notify matches while
            // /api/payment does not.
            if (list != null && !list.isEmpty()) {
                String path = list.get(0);
                if (TextUtils.equals(path, "payment")) {
                    Intent intent = new Intent();
                    intent.putExtra("data", 0);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    // Returning true stops the WebView from loading the URL, since the activity is
                    // closing.
                    return true;
                }
            }
        }
        return super.childShouldOverrideUrlLoading(view, url);
    }


    @Override
    public void loadUrl() {
        // With null arguments nothing is loaded at all.
        if (getArguments() != null) {
            String jsonBody = getArguments().getString("data");
            if (!TextUtils.isEmpty(jsonBody)) {
                String data = HttpUtil.buildQueryString(JSONUtils.parseMap(jsonBody));
                // The JSON is flattened to a map, encoded as a query string and sent as the POST
                // body for mUrl instead of a GET load.
                mWebView.postUrl(mUrl, data.getBytes());
            } else {
                super.loadUrl();
            }
        }
    }

    @Override
    public void updateTitleBar() {
        super.updateTitleBar();
        // The left button closes with -2 directly, skipping the web-history step that the back key
        // takes.
        mTitleLeftButtonIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("data", -2);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

            }
        });
    }
}
