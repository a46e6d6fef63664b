/*
 * Describes a person, marked as user or staff by userType, read by Gson under several alternate
 * keys or built through the obtain overloads. Every overload ends in the ten-argument obtain,
 * which fills missing values with defaults: level 1, identity -10, type user, and null im id,
 * name, avatar, project and role fields. obtainLoginUser and obtainCurrentButler read ZZEContext,
 * so their result depends on its state at call time.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.model.UserLevelModel;

import java.io.Serializable;

public class User implements Serializable {
    public static final String USER_TYPE_USER = "user";
    public static final String USER_TYPE_STAFF = "staff";
    /**
     * Gson reads the id from either id or userId and writes it back as id. The same value and
     * alternate rule applies to the other annotated fields.
     */
    @SerializedName(value = "id", alternate = "userId")
    public int id;
    @SerializedName("im_id")
    public String imId;
    @SerializedName(value = "nickname", alternate = "name")
    public String name;

    @SerializedName(value = "avatar", alternate = {"avatar_url", "avatarUrl"})
    public String avatar;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName(value = "project_name", alternate = {"projectName"})
    public String projectName;

    @SerializedName("sex")
    public String sex;

    @SerializedName(value = "identity", alternate = "role")
    public int identity;

    @SerializedName("level_no")
    public int levelNo;

    @SerializedName("role_code")
    public String roleCode;
    @SerializedName("role_name")
    public String roleName;

    @SerializedName(value = "type")
    public String userType;

    public static User obtain(int id) {
        return obtain(id, null, null, null, 1, USER_TYPE_USER);
    }

    /**
     * Returns null when ZZEContext has no user info. Otherwise the im id is an empty string and
     * the level comes from UserLevelModel. The seven-argument overload then fixes the type to
     * user, with a null role code and name.
     */
    public static User obtainLoginUser() {
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        if (userInfo == null) {
            return null;
        }
        return User.obtain(userInfo.id, "", userInfo.nickname, userInfo.avatarUrl, UserLevelModel.getInstance().getUserLevelNo(),
                ZZEContext.getInstance().getIdentity(), ZZEContext.getInstance().getProjectName());
    }

    public String getIdentityInfo() {
        return Identity.getIdentityName(identity);
    }


    public static User obtain(int id, String userType) {
        return obtain(id, null, null, null, 1, userType);
    }

    public static User obtain(int id, String imId, String name, String avatar, int levelNo, String userType) {
        // Used by the shorter overloads and sets identity to -10, so only the seven- and
        // ten-argument forms take a caller-chosen identity.
        return obtain(id, imId, name, avatar, levelNo, -10, null, userType, null, null);
    }

    public static User obtain(int id, String imId, String name, String avatar, int levelNo) {
        return obtain(id, imId, name, avatar, levelNo, USER_TYPE_USER);
    }

    public static User obtain(int id, String imId, String name, String avatar) {
        return obtain(id, imId, name, avatar, 1, USER_TYPE_USER);
    }


    public static User obtain(int id, String imId, String name, String avatar, int levelNo, int identity, String projectName) {
        return obtain(id, imId, name, avatar, levelNo, identity, projectName, USER_TYPE_USER, null, null);
    }

    public static User obtain(int id, String imId, String name, String avatar, int levelNo, int identity, String projectName, String userType, String roleCode, String roleName) {
        User user = new User();
        user.id = id;
        user.imId = imId;
        user.name = name;
        user.avatar = avatar;
        user.levelNo = levelNo;
        user.userType = userType;
        user.identity = identity;
        user.projectName = projectName;
        user.roleCode = roleCode;
        user.roleName = roleName;
        return user;
    }

    /**
     * Builds a staff entry with id -1, level 0, identity -10 and an empty im id, name and avatar.
     * The project name comes from ZZEContext and the role name from the keeper string resource.
     */
    public static User obtainCurrentButler() {
        return User.obtain(-1, "", "", "", 0, -10, ZZEContext.getInstance().getProjectName(), USER_TYPE_STAFF, "LB10010", App.getInstance().getString(R.string.keeper));
    }

}
