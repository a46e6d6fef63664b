/*
 * Represents a chat user with an id, name, avatar and two target flags. equals and hashCode use
 * the same five fields, so an instance works as a HashMap key or HashSet member as long as those
 * public fields are not changed while it is stored.
 */
package com.aldemex.activity.model.oldResponse;

import com.aldemex.libvanke.util.StrUtil;

import java.io.Serializable;

public class ImUserInfo implements Serializable {
    public   String id;
    public   String name;
    public   String avatar;
    public   boolean is_real_target;
    public   boolean is_current_target;


    /**
     * There is no no-argument constructor. Every field is set from the five arguments in
     * declaration order.
     */
    public ImUserInfo (String id, String name, String avatar, boolean is_real_target, boolean is_current_target) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.is_real_target = is_real_target;
        this.is_current_target = is_current_target;

    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Both flag getters keep the field names as method names rather than the isX bean form.
     */
    public boolean is_current_target() {
        return is_current_target;
    }
    public boolean is_real_target() {
        return is_real_target;
    }


    /**
     * Compares the three strings with StrUtil.isEqual and the two flags with ==. Any object that
     * is not an ImUserInfo, null included, gives false.
     */
    @Override
    public boolean equals (Object o) {
        boolean result = false;
        if (o instanceof ImUserInfo) {
            ImUserInfo that = (ImUserInfo) o;
            result =
                    StrUtil.isEqual(this.id, that.id) &&
                            StrUtil.isEqual(this.name, that.name) &&
                            StrUtil.isEqual(this.avatar, that.avatar) &&
                            this.is_real_target == that.is_real_target &&
                            this.is_current_target == that.is_current_target;
        }
        return result;
    }

    /**
     * Uses the 31-multiplier scheme, counting 0 for a null string and 1 or 0 for each flag. For
     * example, three null strings with both flags true give 0, 0, 0, then 31*0+1=1, then
     * 31*1+1=32.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (is_real_target ? 1 : 0);
        result = 31 * result + (is_current_target ? 1 : 0);
        return result;
    }
}
