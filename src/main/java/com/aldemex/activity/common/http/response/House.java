/*
 * Holds a house's city, project, building and house identifiers, mapped by Gson from snake_case
 * keys. toHouse builds an instance from a UserHouse by copying eleven fields one by one.
 */
package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Description:保存用户认证的房子信息
 */

public class House {

    /**
     * Description:由UserHouse转换得到House
     */
    public static House toHouse(UserHouse house) {
        // house must be non-null; string fields are copied by reference and projectStage by value,
        // and any UserHouse field not listed here is dropped.
        House ho = new House();
        ho.name = house.name;
        ho.code = house.code;
        ho.cityCode = house.cityCode;
        ho.cityName = house.cityName;
        ho.projectCode = house.projectCode;
        ho.projectName = house.projectName;
        ho.projectStage = house.projectStage;
        ho.buildingCode = house.buildingCode;
        ho.buildingName = house.buildingName;
        ho.count = house.count;
        ho.mainSafeCode = house.mainSafeCode;
        return ho;
    }


    @SerializedName("city_code")
    public String cityCode;
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("project_code")
    public String projectCode;
    @SerializedName("project_name")
    public String projectName;
    @SerializedName("project_stage")
    public int projectStage;
    @SerializedName("building_code")
    public String buildingCode;
    @SerializedName("main_safe_code")
    public String mainSafeCode;
    @SerializedName("building_name")
    public String buildingName;
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
    /**
     * Has no SerializedName, so it is matched to the JSON key count by its field name.
     */
    public String count;
}
