/*
 * Holds one page of balance usage records, with the current page number and the total page count
 * for paging. Each BalanceData is one usage line, with all its values as strings.
 */
package com.aldemex.activity.module.property.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropertySchemeResponse {
    @SerializedName("total_pages")
    public int totalPage;
    @SerializedName("page")
    public int page;
    @SerializedName("balance_use_list")
    public List<BalanceData> balanceUseList;

    public static class BalanceData {
        /*[
        {
        "pay_serial_number": "08ALC02017092701190005",
        "use_time": "2017/09/27 13:40:56",
        "charge": "-10000.00",
        "remark": "业务名称:车位费，套餐名称:车位测试，采集时间:2017-09-27 13:40:56期初金额:0.00，期末金额:-10000.00",
        "operation_type": "LP",
        "pay_method": "银联支付",
        "business_type": "车位费"
        }
        ]*/
        @SerializedName("pay_serial_number")
        public String paySerialNumber;
        /**
         * Text in a year/month/day hour:minute:second form rather than a numeric timestamp, so
         * sorting or comparing needs parsing with that pattern.
         */
        @SerializedName("use_time")
        public String useTime;
        /**
         * A signed decimal string such as "-10000.00" in the sample; parse it before summing.
         */
        @SerializedName("charge")
        public String charge;
        @SerializedName("remark")
        public String remark;
        @SerializedName("operation_type")
        public String operationType;
        @SerializedName("pay_method")
        public String payMethod;
        @SerializedName("business_type")
        public String businessType;
    }
}
