/*
 * Request body for a prepayment against a main order, giving the amount, pay type and card sign
 * id.
 */
package com.aldemex.activity.module.property.model.response;

import java.io.Serializable;

public class PropertyPrepayBody implements Serializable {
    public String main_order_no;
    public String pay_type;
    public long total_amount;//预付金额
    public String card_sign_id;
}
