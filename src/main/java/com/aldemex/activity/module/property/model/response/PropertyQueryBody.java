/*
 * Holds the parameters of an owner bill query, which Gson writes under the snake_case keys in the
 * annotations, and the object can be printed or copied. clone makes a field-by-field copy. Every
 * field is a String, so setting a field on the copy leaves the original unchanged.
 */
package com.aldemex.activity.module.property.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 查询业主账单参数
 */
public class PropertyQueryBody implements Serializable, Cloneable{
    @SerializedName("project_code") public String projectCode;
    @SerializedName("qry_type") public String qryType;
    @SerializedName("serv_code") public String servCode;
    @SerializedName("qry_charge_type") public String qryChargeType;
    @SerializedName("bill_start_month") public String billStartMonth;
    @SerializedName("bill_end_month") public String billEndMonth;
    @SerializedName("qry_bill_type") public String qryBillType;

    /**
     * Leaves every field null, for Gson or the caller to set afterwards.
     */
    public PropertyQueryBody() {
    }

    /**
     * Assigns projectCode through qryBillType from the matching arguments.
     */
    public PropertyQueryBody(String projectCode, String qryType, String servCode, String qryChargeType,
                             String billStartMonth, String billEndMonth, String qryBillType, String house_code) {
        this.projectCode = projectCode;
        this.qryType = qryType;
        this.servCode = servCode;
        this.qryChargeType = qryChargeType;
        this.billStartMonth = billStartMonth;
        this.billEndMonth = billEndMonth;
        this.qryBillType = qryBillType;
    }

    @Override
    public String toString() {
        return "PropertyQueryBody{" +
                "projectCode='" + projectCode + '\'' +
                ", qryType='" + qryType + '\'' +
                ", servCode='" + servCode + '\'' +
                ", qryChargeType='" + qryChargeType + '\'' +
                ", billStartMonth='" + billStartMonth + '\'' +
                ", billEndMonth='" + billEndMonth + '\'' +
                ", qryBillType='" + qryBillType + '\'' +
                '}';
    }

    @Override
    public PropertyQueryBody clone() {
        // The class implements Cloneable, so super.clone() succeeds; the null return after the
        // catch is reached only if that interface is removed.
        try {
            return (PropertyQueryBody) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
