/*
 * Request body for a prepayment, made of an amount, a source code, project code and name, a
 * combined order taken from PropertySubmitOrderBody, and PayInfo account details. Gson writes
 * PayInfo's camelCase fields under the snake_case keys in their annotations.
 */
package com.aldemex.activity.model.requestBody;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderBody;

public class PrepayBody {

    public PropertySubmitOrderBody.CombinedData combinedwith;
    /**
     * pay_amount is a long here, while PropertyPayBody sends its top-level pay_amount as an int.
     */
    public long pay_amount;

    public int source;
    public String project_code;
    public String project_name;
    public PayInfo pay_info;

    public static class PayInfo {
        @SerializedName("serv_code")
        public String servCode;//服务类型编码
        @SerializedName("serv_name")
        public String servName;//服务名称
        @SerializedName("acct_balance_id")
        public String acctBalanceId;//账户id
        @SerializedName("acct_balance_name")
        public String acctBalanceName;//账户名称
        @SerializedName("cust_id")
        public String custId;//客户id
        @SerializedName("pay_billing_cycle_id")
        public String payBillingCycleId;//账号账期id
        @SerializedName("serv_type")
        public String servType;
    }
}
