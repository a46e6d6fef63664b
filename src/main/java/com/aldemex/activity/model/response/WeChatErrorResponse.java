package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat API error body (errcode 0 means the call succeeded).
 */
public class WeChatErrorResponse {
    @SerializedName("errcode")
    public int errorCode;
    @SerializedName("errmsg")
    public String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
