/*
 * Serializable house record that Gson fills from JSON, where safe_code or main_safe_code both bind
 * to mainSafeCode. It can also be built through obtain. getWholeName joins the project and house
 * names for display.
 */
package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserHouse implements Serializable {
    public String name;
    public String code;
    public int identity;
    public String count;

    @SerializedName(alternate = {"main_safe_code"}, value = "safe_code")
    public String mainSafeCode;// 主业主安全码

    @SerializedName("project_code")
    public String projectCode;// 社区code

    @SerializedName("project_name")
    public String projectName;// 项目名称

    @SerializedName("project_stage")
    public int projectStage;// 项目阶段

    @SerializedName("building_code")
    public String buildingCode; // 楼栋code

    @SerializedName("building_name")
    public String buildingName; // 楼栋name

    @SerializedName("is_main")
    public boolean isMain; // 是否主业主

    @SerializedName("unit")
    public String unit; // 房子的单元号

    @SerializedName("invite_code")
    public String inviteCode;// 邀请码

    @SerializedName("city_code")
    public String cityCode;// 城市code

    @SerializedName("city_name")
    public String cityName;// 城市name

    public String type;

    /**
     * Sets only ten fields; count, unit, inviteCode, cityCode, cityName and type stay null.
     */
    public static UserHouse obtain(String projectCode, String projectName, int projectStage, String buildingCode, String buildingName, String code, String name, String mainSafeCode, int identity, boolean isMain) {
        UserHouse userHouse = new UserHouse();

        userHouse.projectCode = projectCode;
        userHouse.projectName = projectName;
        userHouse.projectStage = projectStage;
        userHouse.buildingCode = buildingCode;
        userHouse.buildingName = buildingName;
        userHouse.code = code;
        userHouse.name = name;
        userHouse.mainSafeCode = mainSafeCode;
        userHouse.identity = identity;
        userHouse.isMain = isMain;

        return userHouse;
    }

    /**
     * Joins projectName and name, printing "null" for whichever one is missing unless both are.
     * With project A and name 3-101 it returns A3-101, with name null it returns Anull, with
     * project null it returns null3-101, and with both null it returns an empty string.
     */
    public String getWholeName() {

        if (this.projectName != null) {
            return name != null ? this.projectName + name : this.projectName + "null";
        }

        return name != null ? "null" + name : "";
    }

    @Override
    public String toString() {
        // identity, count and isMain are quoted like strings, and the stage, unit, invite code,
        // safe code and city fields are not printed.
        return "UserToken{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", project_code='" + projectCode + '\'' +
                ", project_name='" + projectName + '\'' +
                ", building_code='" + buildingCode + '\'' +
                ", building_name='" + buildingName + '\'' +
                ", identity='" + identity + '\'' +
                ", count='" + count + '\'' +
                ", is_main='" + isMain + '\'' +
                '}';
    }
}
