/*
 * Describes one house of the user: its project, building, city, coordinates and radii, the user's
 * identity in it and whether it is the main house. Gson accepts snake_case or camelCase keys for
 * most fields, and obtain builds one by hand. Small helpers derive a display name, a role check
 * and project-kind checks from these fields. equals compares the identifying fields.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;
import com.aldemex.libvanke.util.StrUtil;

import java.io.Serializable;
import java.util.Objects;

/**
 * 用户房屋数据结构
 */
public class UserHouse implements Serializable {
    
    @SerializedName(value = "project_code", alternate = "projectCode")
    public String projectCode;
    @SerializedName(value = "project_name", alternate = "projectName")
    public String projectName;
    public String type;
    @SerializedName(value = "project_radius", alternate = "projectRadius")
    public double projectRadius;
    @SerializedName(value = "project_mid_latitude", alternate = "projectMidLatitude")
    public String project_mid_latitude;
    @SerializedName(value = "project_mid_longitude", alternate = "projectMidLongitude")
    public String project_mid_longitude;
    @SerializedName(value = "project_sense_radius", alternate = "projectSenseRadius")
    public double projectSenseRadius;

    @SerializedName(value = "project_stage", alternate = "projectStage")
    public int projectStage = 0;

    @SerializedName(value = "invite_code")
    public String inviteCode;

    @SerializedName(value = "building_code", alternate = "buildingCode")
    public String buildingCode;
    @SerializedName(value = "building_name", alternate = "buildingName")
    public String buildingName;
    @SerializedName(value = "city_code", alternate = "cityCode")
    public String cityCode;
    @SerializedName(value = "city_name", alternate = "cityName")
    public String cityName;
    public String count;
    public String code;
    public String unit;
    public String name;

    /**
     * Plain key identity, with no alternate. hasRole checks it against a fixed set of values.
     */
    public int identity;
    @SerializedName(value = "is_main", alternate = "isMain")
    public boolean isMain;

    /**
     * Value and alternate are reversed here compared with the other fields. Gson writes safeCode
     * and also accepts main_safe_code.
     */
    @SerializedName(alternate = "main_safe_code", value = "safeCode")
    public String mainSafeCode;
    /**
     * Defaults to 1, so houses without this value count as Aldemex projects.
     */
    public int isFromAldemex = 1;

    /**
     * Builds a house from the given values. isFromAldemex stays at 1, and the city and coordinate
     * fields stay null.
     */
    public static UserHouse obtain(String projectCode, String projectName, int projectStage, String buildingCode, String buildingName, String code, String name, String safeCode, int role, boolean isMain) {
        UserHouse userHouse = new UserHouse();
        userHouse.projectCode = projectCode;
        userHouse.projectName = projectName;
        userHouse.projectStage = projectStage;
        userHouse.buildingCode = buildingCode;
        userHouse.buildingName = buildingName;
        userHouse.code = code;
        userHouse.name = name;
        userHouse.mainSafeCode = safeCode;
        userHouse.identity = role;
        userHouse.isMain = isMain;
        return userHouse;
    }

    /**
     * Joins the project name with the house name, with no separator. The house name is added only
     * for Aldemex projects. For example, "ProjA" and "3-101" give "ProjA3-101", and a non-Aldemex
     * house gives just "ProjA".
     */
    public String getReadableHouseName() {
        String houseName = "";
        if (!StrUtil.isEmpty(projectName)) {
            houseName += projectName;
        }
        if (isAldemexProject() && !StrUtil.isEmpty(name)) {
            houseName += name;
        }
        return houseName;
    }

    /**
     * True only for identity 0, 1, 2 or 6. A house parsed without identity keeps 0 and so counts
     * as having a role, while 3 gives false.
     */
    public boolean hasRole() {
        return this.identity == 0
                || this.identity == 1
                || this.identity == 2
                || this.identity == 6;
    }

    /**
     * Any value other than 1, for example 0, marks the house as not an Aldemex project, which
     * drops the house name from getReadableHouseName.
     */
    public boolean isAldemexProject() {
        return isFromAldemex == 1;
    }

    public boolean isVirtualHouse() {
        // A null or empty code is never virtual. Otherwise the code only has to contain the fixed
        // digit run somewhere, not equal it.
        return !StrUtil.isEmpty(code) && code.contains("99999999999999999999");
    }

    /**
     * The comparison leaves out the radius fields, isFromAldemex and identity-independent extras.
     * hashCode is not overridden, so hash-based collections do not honour this equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserHouse userHouse = (UserHouse) o;
        // Each reference field goes through Objects.equals, so two nulls match, but null and an
        // empty string do not.
        return identity == userHouse.identity &&
                projectStage == userHouse.projectStage &&
                isMain == userHouse.isMain &&
                Objects.equals(buildingCode, userHouse.buildingCode) &&
                Objects.equals(code, userHouse.code) &&
                Objects.equals(name, userHouse.name) &&
                Objects.equals(projectName, userHouse.projectName) &&
                Objects.equals(type, userHouse.type) &&
                Objects.equals(projectCode, userHouse.projectCode) &&
                Objects.equals(project_mid_longitude, userHouse.project_mid_longitude) &&
                Objects.equals(project_mid_latitude, userHouse.project_mid_latitude) &&
                Objects.equals(inviteCode, userHouse.inviteCode) &&
                Objects.equals(buildingName, userHouse.buildingName) &&
                Objects.equals(cityCode, userHouse.cityCode) &&
                Objects.equals(cityName, userHouse.cityName) &&
                Objects.equals(count, userHouse.count) &&
                Objects.equals(mainSafeCode, userHouse.mainSafeCode) &&
                Objects.equals(unit, userHouse.unit);
    }
}
