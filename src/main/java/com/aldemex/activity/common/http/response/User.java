/*
 * Serializable user model that Gson fills from JSON, with alternate names so one class accepts
 * several payload spellings. It can also be built locally through a chain of static obtain
 * overloads. Each shorter overload forwards to the ten-argument one, filling in level 1, identity
 * -10, type user and a null project name, role code and role name where they are not supplied.
 * obtainLoginUser and obtainCurrentButler gather values from app-wide singletons before calling
 * obtain, and getIdentityInfo turns the numeric identity into a name through Identity.
 */
package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.module.property.task.ButlerModel;
import com.aldemex.activity.module.user.model.UserLevelModel;

import java.io.Serializable;

public class User implements Serializable {

    public static final String USER_TYPE_USER = "user";
    public static final String USER_TYPE_STAFF = "staff";

    @SerializedName(alternate = {"userId"}, value = "id")
    public int id;
    @SerializedName(alternate = {"name"}, value = "nickname")
    public String name;
    @SerializedName(alternate = {"avatar_url", "avatarUrl"}, value = "avatar")
    public String avatar;
    @SerializedName("level_no")
    public int levelNo;

    @SerializedName(alternate = {"role"}, value = "identity")
    public int identity;

    @SerializedName(alternate = {"projectName"}, value = "project_name")
    public String projectName;

    @SerializedName("im_id")
    public String imId;

    @SerializedName("sex")
    public String sex;

    /**
     * Set by obtain to USER_TYPE_USER unless a caller passes another string, as
     * obtainCurrentButler does with USER_TYPE_STAFF.
     */
    public String type;// 用户 or 员工

    @SerializedName("role_name")
    public String roleName;

    @SerializedName("role_code")
    public String roleCode;

    /**
     * 获取当前登录的用户
     *
     * @return 当前登录用户
     */
    public static User obtainLoginUser() {
        // Needs a logged-in UserInfo and a current house in ZZEContext, since their fields are
        // read directly without null checks.
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        // Goes through the seven-argument overload, so type is always USER_TYPE_USER and roleCode
        // and roleName stay null.
        return obtain(
                userInfo.id,
                ImModel.getInstance().getImId(),
                userInfo.nickname,
                userInfo.avatarUrl,
                UserLevelModel.getInstance().getUserLevelNo(),
                ZZEContext.getInstance().getIdentity(),
                ZZEContext.getInstance().getCurrentHouse().projectName
        );
    }

    /**
     * 获取当前操作的管家
     *
     * @return 当前管家
     */
    public static User obtainCurrentButler() {
        // Builds a staff user from ButlerModel with level 0, identity -10 and a fixed role code;
        // the role name is read from the butler string resource, so it follows the app's current
        // locale.
        return obtain(
                ButlerModel.getInstance().getId(),
                ButlerModel.getInstance().getImId(),
                ButlerModel.getInstance().getNickname(),
                ButlerModel.getInstance().getAvatar(),
                0,
                -10,
                ZZEContext.getInstance().getCurrentHouse().projectName,
                USER_TYPE_STAFF,
                "LB10010",
                App.getInstance().getString(R.string.butler)
        );
    }

    /**
     * Only the id is set; the level becomes 1, the type becomes user, and imId, name and avatar
     * stay null.
     */
    public static User obtain(int id) {
        return obtain(id, null, null, null, 1, USER_TYPE_USER);
    }

    public static User obtain(int id, String type) {
        return obtain(id, null, null, null, 1, type);
    }

    /**
     * Hub for the short overloads: fills in identity -10 and a null project name, role code and
     * role name.
     */
    public static User obtain(int id, String imId, String name, String avatar, int levelNo, String userType) {
        return obtain(id, imId, name, avatar, levelNo, -10, null, userType, null, null);
    }

    public static User obtain(int id, String imId, String name, String avatar, int levelNo) {
        return obtain(id, imId, name, avatar, levelNo, USER_TYPE_USER);
    }

    public static User obtain(int id, String imId, String name, String avatar) {
        return obtain(id, imId, name, avatar, 1, USER_TYPE_USER);
    }

    /**
     * Forces USER_TYPE_USER and leaves roleCode and roleName null.
     */
    public static User obtain(int id, String imId, String name, String avatar, int levelNo, int identity, String projectName) {
        return obtain(id, imId, name, avatar, levelNo, identity, projectName, USER_TYPE_USER, null, null);
    }

    /**
     * Copies each argument into a new User without checks, so nulls and the -10 default pass
     * through unchanged; sex is never set by any overload and stays null.
     */
    public static User obtain(int id, String imId, String name, String avatar, int levelNo, int identity, String projectName, String type, String roleCode, String roleName) {

        User user = new User();
        user.id = id;
        user.imId = imId;
        user.name = name;
        user.avatar = avatar;
        user.levelNo = levelNo;
        user.type = type;

        user.identity = identity;
        user.projectName = projectName;
        user.roleCode = roleCode;
        user.roleName = roleName;

        return user;

    }

    /**
     * Looks up a display name for the numeric identity through Identity.getIdentityName.
     */
    public String getIdentityInfo() {
        return Identity.getIdentityName(identity);
    }

}
