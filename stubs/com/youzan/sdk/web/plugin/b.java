// Stand-in for the Youzan shop SDK's URL client (absent vendor SDK; shrunk name `web.plugin.b`): a() is the
// screen the bridge was bound in.
package com.youzan.sdk.web.plugin;

import android.content.Context;
import android.webkit.WebViewClient;

public class b extends WebViewClient {
    public Context context;

    public Context a() {
        return context;
    }
}
