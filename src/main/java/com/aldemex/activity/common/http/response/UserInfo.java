/*
 * Holds a user profile read from JSON. Gson SerializedName annotations map snake_case keys onto
 * camelCase fields, and the class is Serializable. equals compares the profile field by field and
 * delegates the nested MyFresh entry to that class's own equals. toString prints a subset of the
 * fields.
 */
package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.common.utils.ListUtil;
import com.aldemex.libvanke.util.StrUtil;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    public int id;

    public String nickname;

    public String fullname;

    public String mobile;

    public String sex;

    public String created;

    public String updated;

    @SerializedName("contact_phones")
    public List<String> contactPhones;

    public String nation;

    @SerializedName("avatar_url")
    public String avatarUrl;

    @SerializedName("is_silence")
    public boolean isSilence;

    /**
     * Left null when the JSON has no my_fresh object, which the equality check below allows for.
     */
    @SerializedName("my_fresh")
    public MyFresh myFresh;

    @SerializedName("yufu_card")
    public boolean yufuCard;

    public String email;

    @SerializedName("is_info_completed")
    public boolean isInfoCompleted;

    @Override
    public boolean equals(Object obj) {
        if (obj != null
                && obj instanceof UserInfo) {
            UserInfo info = (UserInfo) obj;
            // Compares every field except isSilence and myFresh. Strings go through
            // StrUtil.isEqual and the phone list through ListUtil.isEqual, not through equals
            // directly.
            boolean ret = id == info.id
                    && StrUtil.isEqual(nickname, info.nickname)
                    && StrUtil.isEqual(fullname, info.fullname)
                    && StrUtil.isEqual(mobile, info.mobile)
                    && StrUtil.isEqual(email, info.email)
                    && StrUtil.isEqual(sex, info.sex)
                    && StrUtil.isEqual(created, info.created)
                    && StrUtil.isEqual(updated, info.updated)
                    && ListUtil.isEqual(contactPhones, info.contactPhones)
                    && StrUtil.isEqual(nation, info.nation)
                    && StrUtil.isEqual(avatarUrl, info.avatarUrl)
                    && yufuCard == info.yufuCard
                    && isInfoCompleted == info.isInfoCompleted;
            // myFresh is compared only when all other fields already match, which skips the nested
            // comparison for profiles that differ anyway.
            if (ret) {
                // Equal when both myFresh are null, or when this myFresh equals the other.
                ret = (myFresh == null) ? info.myFresh == null : myFresh.equals(info.myFresh);
            }
            return ret;
        }

        return false;
    }

    @Override
    public String toString() {
        // Labelled Result and limited to the basic profile. Email, isSilence, myFresh, yufuCard
        // and isInfoCompleted are not printed.
        return "Result{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", fullname='" + fullname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", sex='" + sex + '\'' +
                ", created='" + created + '\'' +
                ", updated='" + updated + '\'' +
                ", contact_phones=" + contactPhones +
                ", nation='" + nation + '\'' +
                ", avatar_url='" + avatarUrl + '\'' +
                '}';
    }


    /**
     * An inner, non-static class, so each instance belongs to an enclosing UserInfo.
     */
    public class MyFresh implements Serializable {

        public String label;

        public String url;

        @Override
        public boolean equals(Object obj) {
            if (obj != null
                    && obj instanceof MyFresh) {
                MyFresh fresh = (MyFresh) obj;
                // Equal only when label and url both match through StrUtil.isEqual; the class has
                // no other fields.
                return StrUtil.isEqual(label, fresh.label)
                        && StrUtil.isEqual(url, fresh.url);
            }

            return false;
        }

        @Override
        public String toString() {
            return "my_fresh{" +
                    "label='" + label + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
