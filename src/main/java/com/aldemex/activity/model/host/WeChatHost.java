/*
 * Both methods return the same public API URL, so every environment resolves identically.
 */
package com.aldemex.activity.model.host;

public class WeChatHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://api.weixin.qq.com/sns/";
    }

    @Override
    public String getSitHost() {
        return "https://api.weixin.qq.com/sns/";
    }

}
