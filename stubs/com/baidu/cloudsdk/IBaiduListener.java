// Stand-in for the Baidu cloud SDK's result listener (com.baidu.cloudsdk.IBaiduListener), not served
// by Maven Central.
package com.baidu.cloudsdk;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IBaiduListener {
    void onComplete();

    void onComplete(JSONObject data);

    void onComplete(JSONArray data);

    void onCancel();

    void onError(BaiduException ex);
}
