/*
 * Unlike the other pay events here, payResult becomes the BaseEvent code, so isSuccess is true
 * only when it is 0.
 */
package com.aldemex.activity.model.event;

public class WechatPayEvent extends BaseEvent {
    private int mType;

    public WechatPayEvent(int payResult, int type) {
        super(payResult);
        this.mType = type;
    }

    public int getType() {
        return mType;
    }
}
