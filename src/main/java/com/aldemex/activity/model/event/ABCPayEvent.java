package com.aldemex.activity.model.event;

/**
 * Result of a payment in the ABC bank app, as ABCPayResultActivity reads it back: 0 paid, -2
 * cancelled, -1 failed or no answer. payResult is separate from the inherited code.
 */
public class ABCPayEvent extends BaseEvent {
    private int payResult;

    public ABCPayEvent(int payResult) {
        this.payResult = payResult;
    }

    public int getPayResult() {
        return payResult;
    }
}
