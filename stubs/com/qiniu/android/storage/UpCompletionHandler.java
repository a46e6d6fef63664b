// Stand-in for the Qiniu upload SDK (com.qiniu.android; the 7.x API is not served): an upload's answer.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;
import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
