// Stand-in for the Youzan shop SDK's chrome client (absent vendor SDK; shrunk name `web.plugin.a_2`).
package com.youzan.sdk.web.plugin;

import android.webkit.WebChromeClient;

public class a_2 extends WebChromeClient {
}
