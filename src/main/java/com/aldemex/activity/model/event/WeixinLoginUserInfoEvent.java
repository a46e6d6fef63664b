/*
 * A BaseEvent carrying a UserInfo in a public field, which getWeixinLoginUserInfo also returns;
 * the code stays CODE_SUCCESS.
 */
package com.aldemex.activity.model.event;

import com.aldemex.activity.model.oldResponse.UserInfo;

public class WeixinLoginUserInfoEvent extends BaseEvent {
    public UserInfo weixinLoginUserInfo;

    public WeixinLoginUserInfoEvent(UserInfo weixinLoginUserInfo) {
        this.weixinLoginUserInfo = weixinLoginUserInfo;
    }

    public UserInfo getWeixinLoginUserInfo() {
        return weixinLoginUserInfo;
    }
}
