// Stand-in for the Qiniu upload SDK (com.qiniu.android; the 7.x API is not served): the status of one upload.
package com.qiniu.android.http;

public class ResponseInfo {
    public final int statusCode;
    public final String error;
    /** Where the stand-in kept the uploaded bytes. */
    public final String path;

    public ResponseInfo(int statusCode, String error, String path) {
        this.statusCode = statusCode;
        this.error = error;
        this.path = path;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error='" + error + "', path='" + path + "'}";
    }
}
