/*
 * Models a house with its city, project and building codes and names, filled by Gson from the
 * annotated keys. toHouse builds a House from a UserHouse.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

public class House {
    @SerializedName("name")
    public String name;
    @SerializedName("city_code")
    public String cityCode;
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("project_code")
    public String projectCode;
    @SerializedName("project_name")
    public String projectName;

    @SerializedName("code")
    public String code;

    /**
     * The only field here without a SerializedName, so Gson reads it under its own field name.
     */
    public String count;
    @SerializedName("project_stage")
    public int projectStage;
    @SerializedName("building_code")
    public String buildingCode;
    @SerializedName("building_name")
    public String buildingName;
    @SerializedName("main_safe_code")
    public String mainSafeCode;

    /**
     * Builds a new House field by field from userHouse. house.code is taken from userHouse.count,
     * house.count stays null, and a null userHouse throws NullPointerException.
     */
    public static House toHouse(UserHouse userHouse) {
        House house = new House();
        house.name = userHouse.name;
        house.cityCode = userHouse.cityCode;
        house.cityName = userHouse.cityName;
        house.projectCode = userHouse.projectCode;
        house.projectName = userHouse.projectName;
        house.projectStage = userHouse.projectStage;
        house.buildingCode = userHouse.buildingCode;
        house.buildingName = userHouse.buildingName;
        house.code = userHouse.count;
        house.mainSafeCode = userHouse.mainSafeCode;
        return house;
    }
}
