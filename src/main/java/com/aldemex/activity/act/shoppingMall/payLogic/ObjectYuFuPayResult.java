/*
 * Holds four public string fields with no behavior of its own.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

public class ObjectYuFuPayResult {
    public String merchantId;
    public String data;
    public String enc;
    public String sign;
}
