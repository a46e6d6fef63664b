package com.aldemex.activity.http.response;

/** A mall order's pay details: the pay plugin's token (pay_info) and the price in yuan. */
public class PostShoppingMallPayInfoResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String pay_info;
        private String price;

        public String getPay_info() {
            return pay_info;
        }

        public String getPrice() {
            return price;
        }
    }
}
