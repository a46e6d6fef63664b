package com.aldemex.activity.http.params;

/** Asks the pay details (pay_info, price) of a mall order. */
public class PostShoppingMallPayParams extends BaseRequestParams {
    private String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public String toString() {
        return "order_id=" + order_id;
    }
}
