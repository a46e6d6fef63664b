/*
 * Carries the signed-in user's profile as a single Result: id, contact details, names, sex,
 * avatar, email, nation, timestamps, extra contact phones and the role in the main house. Most
 * fields have a getter and a setter. nation, created, updated and contact_phones can be set but
 * have no getter here, and main_house_identity has a getter but no setter. toString reports only
 * id, mobile and nickname, so email, names and the phone list are not printed.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/** The signed-in user's own details (api/fenvotra/users/me). */
public class GetMineMeDetailResponse extends BaseResponse {
    /**
     * Null until setResult is called or the field is otherwise filled.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        public long id;
        public String mobile;
        public String nickname;
        public String fullname;
        public String sex;
        public String avatar_url;
        public String email;
        public String nation;
        /**
         * created and updated stay raw strings; no date parsing happens in this class.
         */
        public String created;
        public String updated;
        public List<String> contact_phones;
        /**
         * Starts at -1, the value getMain_house_identity documents as no role, so a Result that is
         * never given a value reads as having no main house.
         */
        public int main_house_identity = -1;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setContact_phones(List<String> contact_phones) {
            this.contact_phones = contact_phones;
        }

        /** The role in the main house; -1 when the user has none. */
        public int getMain_house_identity() {
            return main_house_identity;
        }

        @Override
        public String toString() {
            return "Me{id=" + id + ", mobile=" + mobile + ", nickname=" + nickname + '}';
        }
    }
}
