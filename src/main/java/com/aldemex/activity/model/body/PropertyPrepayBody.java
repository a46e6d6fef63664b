/*
 * Serializable prepayment data: customer code, pay type, card sign id, target balance account id
 * and name, and a long amount.
 */
package com.aldemex.activity.model.body;

import java.io.Serializable;

public class PropertyPrepayBody implements Serializable {
    public String cust_code;
    public String pay_type; // ali/wx
    public String card_sign_id;// ali: ALIPAY
    public long acct_balance_id;
    public String acct_balance_name;
    public long pay_amount;//单位 分
}
