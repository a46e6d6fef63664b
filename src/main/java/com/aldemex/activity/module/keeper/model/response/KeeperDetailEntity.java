/*
 * Serializable keeper profile holding contact details, function names, bound IM accounts and
 * modules. equals compares contents field by field through StrUtil and ListUtil, and toString
 * renders the whole object as JSON through JsonUtil.
 */
package com.aldemex.activity.module.keeper.model.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.common.utils.ListUtil;
import com.aldemex.activity.model.oldResponse.ImUserInfo;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.StrUtil;

import java.io.Serializable;
import java.util.List;

public class KeeperDetailEntity implements Serializable {
    /**
     * 管家id
     */
    public int id;
    /**
     * 管家昵称
     */
    public String nickname;
    /**
     * 管家头像
     */
    public String avatar;
    /**
     * 管家电话
     */
    public String mobile;
    /**
     * 管家拥有的功能
     */
    public List<String> functions;
    /**
     * 绑定的IM账号（可能有多个账号）
     */
    @SerializedName("im_user_list")
    public List<ImUserInfo> imUserList;
    /**
     * 登录之后的im ID
     */
    @SerializedName("im_id")
    public String imId;
    /**
     * 管家下的模块
     */
    public List<Module> modules;

    /**
     * Two entities match only when nickname, avatar, mobile, imId, functions, imUserList and
     * modules all match; id is not compared, so keepers with different ids but identical details
     * are equal. Modules are compared with List.equals, which calls Module.equals element by
     * element.
     */
    @Override public boolean equals(Object o) {
        if (o instanceof KeeperDetailEntity) {
            KeeperDetailEntity entity = (KeeperDetailEntity) o;
            return StrUtil.isEqual(nickname, entity.nickname)
                    && StrUtil.isEqual(avatar, entity.avatar)
                    && StrUtil.isEqual(mobile, entity.mobile)
                    && StrUtil.isEqual(imId, entity.imId)
                    && ListUtil.isEqual(functions, entity.functions)
                    && ListUtil.isEqual(imUserList, entity.imUserList)
                    && (entity.modules == null ? modules == null : entity.modules.equals(modules));
        }
        return false;
    }

    @Override public String toString() {
        return JsonUtil.toJson(this);
    }

    /**
     * A named module with an on/off flag; it equals another Module only when both name and enabled
     * match.
     */
    public static class Module {

        public String name;
        public boolean enabled;

        @Override public boolean equals(@Nullable Object o) {
            if (o instanceof Module) {
                Module module = (Module) o;
                return StrUtil.isEqual(name, module.name) && enabled == module.enabled;
            }
            return false;
        }
    }
}
