/*
 * Holds an order id, user id and pay method as strings, with an optional card sign id; all four
 * fields are private and set only through the constructors.
 */
package com.aldemex.activity.model.body;

public class PayInfo {
    private String order_id;
    private String user_id;
    private String pay_method;
    private String card_sign_id;

    /**
     * Leaves card_sign_id null, for callers that have no card sign id.
     */
    public PayInfo(String order_id, String user_id, String pay_method) {
        this.order_id = order_id;
        this.user_id = user_id;
        this.pay_method = pay_method;
    }

    public PayInfo(String order_id, String user_id, String pay_method, String card_sign_id) {
        this.order_id = order_id;
        this.user_id = user_id;
        this.pay_method = pay_method;
        this.card_sign_id = card_sign_id;
    }
}
