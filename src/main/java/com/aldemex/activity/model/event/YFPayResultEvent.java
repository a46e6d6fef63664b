/*
 * A BaseEvent with a payResult int and a data string. Its code is set to CODE_SUCCESS explicitly,
 * so the outcome is available only through getPayResult and getData.
 */
package com.aldemex.activity.model.event;

/**
 * 支付结果
 */
public class YFPayResultEvent extends BaseEvent {
    private int payResult;
    private String data;

    public YFPayResultEvent(int payResult, String data) {
        super(BaseEvent.CODE_SUCCESS);
        this.payResult = payResult;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getPayResult() {
        return payResult;
    }
}
