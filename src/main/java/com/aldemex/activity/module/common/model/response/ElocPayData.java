/*
 * Gson model for a payment request whose fields getResult joins into a query-style string.
 */
package com.aldemex.activity.module.common.model.response;

import com.google.gson.annotations.SerializedName;

public class ElocPayData {
    @SerializedName("tranType")
    public String tranType;
    @SerializedName("tranCode")
    public String tranCode;
    @SerializedName("amount")
    public String amount;
    @SerializedName("orderNo")
    public String orderNo;
    @SerializedName("thirdAppName")
    public String thirdAppName;
    @SerializedName("acqCustName")
    public String acqCustName;


    /**
     * Joins the fields in a fixed order without URL-encoding, and a null field appears as the text
     * null. For example, amount 1.00 and orderNo A1 give a string starting amount=1.00&orderNo=A1.
     */
    public String getResult() {
        return "amount=" + amount + "&orderNo=" + orderNo + "&thirdAppName="+thirdAppName+"&acqCustName="+acqCustName+
                "&tranCode="+tranCode +"&tranType="+tranType;
    }
}
