/*
 * Describes one IM identity by id, name and avatar plus two target flags. The five-argument
 * constructor sets all of them, getters expose them, and equals and hashCode agree, so instances
 * behave correctly as hash keys.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.libvanke.util.StrUtil;

import java.io.Serializable;

/**
 * 物业管家身份信息
 */

public class ImUserInfo implements Serializable {
    public String name;
    public String id;
    public String avatar;
    public boolean is_real_target;
    public boolean is_current_target;

    /**
     * The parameter order is id, name, avatar, unlike the field declaration order, which lists
     * name first.
     */
    public ImUserInfo(String id, String name, String avatar, boolean is_real_target, boolean is_current_target) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.is_real_target = is_real_target;
        this.is_current_target = is_current_target;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean is_real_target() {
        return is_real_target;
    }

    public boolean is_current_target() {
        return is_current_target;
    }

    /**
     * Equality covers all five fields, including both target flags. hashCode uses the same fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof ImUserInfo) {
            ImUserInfo info = (ImUserInfo) obj;
            return StrUtil.isEqual(id, info.id)
                    && StrUtil.isEqual(name, info.name)
                    && StrUtil.isEqual(avatar, info.avatar)
                    && is_real_target == info.is_real_target
                    && is_current_target == info.is_current_target;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null id contributes 0 instead of throwing, and each later field multiplies the running
        // value by 31 before adding its own hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        // Booleans add 1 when true and 0 when false; with all three strings null and only
        // is_real_target true, the result is 31*1+0 = 31.
        result = 31 * result + (is_real_target ? 1 : 0);
        result = 31 * result + (is_current_target ? 1 : 0);
        return result;
    }
}
