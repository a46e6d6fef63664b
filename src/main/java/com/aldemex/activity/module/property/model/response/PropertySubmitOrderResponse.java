/*
 * Gson fills this with the payment info found under the order_result key of a submitted
 * property-fee order.
 */
package com.aldemex.activity.module.property.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 物业缴费提交订单返回数据集
 */
public class PropertySubmitOrderResponse {
    @SerializedName("order_result")
    public PropertyOrderResponse.OrderPayInfo orderResult;

}
