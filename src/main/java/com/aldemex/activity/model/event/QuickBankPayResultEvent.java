/*
 * An immutable BaseEvent and LiveEvent carrying a payResult int. The code stays CODE_SUCCESS
 * regardless, so the result is available only through getPayResult.
 */
package com.aldemex.activity.model.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 快捷支付
 **/

public class QuickBankPayResultEvent extends BaseEvent implements LiveEvent {
    private final int payResult;

    public QuickBankPayResultEvent(int payResult) {
        this.payResult = payResult;
    }

    public int getPayResult() {
        return payResult;
    }
}
