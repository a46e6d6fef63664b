/*
 * Gson reads serv_info_list into a list of service entries, each with a name, a code and a
 * billing-cycle string.
 */
package com.aldemex.activity.module.property.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerInfoResponse {

    @SerializedName("serv_info_list")
    public List<ServInfoListData> servInfoList;

    public static class ServInfoListData {

        @SerializedName("serv_name")
        public String servName;
        @SerializedName("serv_code")
        public String servCode;
        @SerializedName("serv_bill_cycle")
        public String servBillCycle;
    }
}
