package com.aldemex.activity.model.response;

import java.io.Serializable;

/**
 * WeChat userinfo answer, kept in AppModel after login.
 */
public class WeChatUserInfo implements Serializable {
    public String openid;
    public String nickname;
    public String headimgurl;
    public String unionid;
}
