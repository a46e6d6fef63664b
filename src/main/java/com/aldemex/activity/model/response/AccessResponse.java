/*
 * Gson response holding the device lists found under the "easygo" and "yunding" keys, plus the
 * house's code, project code and building code. The list element types are the ones
 * AccessItemData's constructors accept, so each entry can be wrapped directly.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccessResponse {

    @SerializedName("easygo")
    public List<AccessItemData.EasyGoAccessData> easygoList;
    @SerializedName("yunding")
    public List<YDAccessControlResponse.YDAccessControlData> yundingList;
    @SerializedName("house")
    public HouseData house;

    public static class HouseData {

        @SerializedName("code")
        public String code;
        @SerializedName("project_code")
        public String projectCode;
        @SerializedName("building_code")
        public String buildingCode;
    }
}
