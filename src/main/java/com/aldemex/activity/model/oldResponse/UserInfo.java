/*
 * Profile of a user, including a flattened copy of the main house in the main* and projectMid*
 * fields. getMainHouse rebuilds a UserHouse from those fields when mainProjectCode is set, and
 * otherwise reads a house stored as JSON in user preferences. equals compares identity and profile
 * fields but skips most main-house details.
 */
package com.aldemex.activity.model.oldResponse;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.common.utils.ListUtil;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.VkSPUtils;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    public int id;
    @SerializedName(value = "avatar_url", alternate = {"avatarUrl"})
    public String avatarUrl;
    @SerializedName(value = "mobile")
    public String mobile;
    public String nickname;
    public String sex;
    public String fullname;
    public String email;
    public String nation;
    public String created;
    public String updated;
    public String mainHouseName;
    public String mainBuildingName;
    public String mainProjectCode;
    public String mainProjectName;
    public int mainHouseIdentity;
    public String mainHouseCode;
    public String mainBuidingCode;


    public String projectMidLongitude;

    public String projectMidLatitude;

    public String userExternalId;

    @SerializedName("isSilence")
    public boolean isSilence;
    @SerializedName("isInfoCompleted")
    public boolean isInfoCompleted;

    public boolean isWaitAudit;

    @SerializedName("contactPhones")
    public List<String> contactPhones;

    /**
     * Defaults to 1 and is copied into the rebuilt main house, where it decides whether
     * getReadableHouseName shows the house name.
     */
    public int isFromAldemex = 1;
    public boolean isQuickEnable;
    /** 买鲜: the link the mine tab offers (label, url), when the user has one. */
    @SerializedName("my_fresh")
    public com.aldemex.activity.common.http.response.UserInfo.MyFresh myFresh;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UserInfo) {
            UserInfo userInfo = (UserInfo) obj;
            // Compares id, the profile strings, contact phones, isInfoCompleted and the main
            // project and house codes through StrUtil and ListUtil. The other main-house fields,
            // isSilence, isWaitAudit and the coordinates do not affect the result.
            return id == userInfo.id &&
                    StrUtil.isEqual(nickname, userInfo.nickname) &&
                    StrUtil.isEqual(fullname, userInfo.fullname) &&
                    StrUtil.isEqual(mobile, userInfo.mobile) &&
                    StrUtil.isEqual(email, userInfo.email) &&
                    StrUtil.isEqual(sex, userInfo.sex) &&
                    StrUtil.isEqual(created, userInfo.created) &&
                    StrUtil.isEqual(updated, userInfo.updated) &&
                    ListUtil.isEqual(contactPhones, userInfo.contactPhones) &&
                    StrUtil.isEqual(nation, userInfo.nation) &&
                    StrUtil.isEqual(avatarUrl, userInfo.avatarUrl) &&
                    isInfoCompleted == userInfo.isInfoCompleted &&
                    StrUtil.isEqual(mainProjectCode, userInfo.mainProjectCode) &&
                    StrUtil.isEqual(mainHouseCode, userInfo.mainHouseCode);
        }
        return false;
    }

    public UserHouse getMainHouse() {
        if (!TextUtils.isEmpty(mainProjectCode)) {
            // The rebuilt house gets no stage, safe code, city or radius data, so projectStage and
            // the radii stay 0 and the strings stay null.
            UserHouse house = new UserHouse();
            house.projectCode = mainProjectCode;
            house.projectName = mainProjectName;
            house.isMain = true;
            house.identity = mainHouseIdentity;
            house.code = mainHouseCode;
            house.name = mainHouseName;
            house.buildingCode = mainBuidingCode;
            house.buildingName = mainBuildingName;
            house.isFromAldemex = isFromAldemex;
            house.project_mid_latitude = projectMidLatitude;
            house.project_mid_longitude = projectMidLongitude;
            return house;
        } else {
            // fall back to the last saved main house
            String lastMainHouse = VkSPUtils.getUserInstance().getStringWithDefault("login_user_main_house", "");
            // The JSON comes from the login_user_main_house preference, read with an empty
            // default. How a missing or unreadable entry parses is left to JsonUtil.fromJson.
            return JsonUtil.fromJson(lastMainHouse, UserHouse.class);
        }
    }
}
