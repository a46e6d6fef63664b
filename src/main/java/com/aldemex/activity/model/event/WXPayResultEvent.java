/*
 * A BaseEvent and LiveEvent. Its code is set to CODE_SUCCESS explicitly, so isSuccess is true
 * whatever payResult holds, and the outcome must be read from getPayResult.
 */
package com.aldemex.activity.model.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 微信支付结果
 */
public class WXPayResultEvent extends BaseEvent implements LiveEvent {
    private int payResult;

    public WXPayResultEvent(int payResult) {
        super(CODE_SUCCESS);
        this.payResult = payResult;
    }

    public int getPayResult() {
        return payResult;
    }
}
