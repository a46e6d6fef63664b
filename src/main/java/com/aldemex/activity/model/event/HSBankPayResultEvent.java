/*
 * A BaseEvent with an int payResult; the code stays CODE_SUCCESS whatever payResult holds, so read
 * getPayResult for the outcome.
 */
package com.aldemex.activity.model.event;

public class HSBankPayResultEvent extends BaseEvent {
    private int payResult;

    public HSBankPayResultEvent(int payResult) {
        this.payResult = payResult;
    }

    public int getPayResult() {
        return payResult;
    }
}
