// Stand-in for the RichAuth one-click login SDK (com.rich.oauth; vendor AAR only): callbacks.
package com.rich.oauth.callback;

public interface AuthLoginClickListener {
    void onLoginClickStart(android.content.Context context, org.json.JSONObject json);
    void onLoginClickComplete(android.content.Context context, org.json.JSONObject json);
}
