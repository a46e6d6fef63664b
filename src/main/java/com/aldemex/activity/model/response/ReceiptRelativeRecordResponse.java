/*
 * Wraps a list of payment records, each with a total and an available amount, a non-invoice
 * message, a payment type and a payment number, mapped from snake_case keys.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiptRelativeRecordResponse {

    public class ReceiptRelativeRecord{
        /**
         * total_amt : 10000
         * available_amt : 8000
         * non_invoice_msg : xxxx
         * pay_type : 1
         * pay_num : 00000001
         */

        @SerializedName("total_amt")
        public String totalAmt;
        /**
         * availableAmt is an int while totalAmt is a String, so comparing them needs a conversion.
         */
        @SerializedName("available_amt")
        public int availableAmt;
        @SerializedName("non_invoice_msg")
        public String nonInvoiceMsg;
        @SerializedName("pay_type")
        public String payType;
        @SerializedName("pay_num")
        public String payNum;
    }

    @SerializedName("re_inv_able_list")
    public List<ReceiptRelativeRecord> relativeRecordList;
}
