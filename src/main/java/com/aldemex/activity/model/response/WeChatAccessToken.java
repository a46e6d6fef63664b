package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Token from WeChat oauth2/access_token and oauth2/refresh_token. saveTime is set locally when
 * the token is received.
 */
public class WeChatAccessToken implements Serializable {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("openid")
    public String openId;
    public long saveTime;

    public String getAccessToken() {
        return accessToken;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
