/*
 * Holds the people of one house as a list of Result entries, each with a record id, a user id,
 * display data, an identity string and a pending-application flag.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

/**
 * One person of a house: user, role (identity) and whether it is a pending application.
 */
public class GetMeHouseCustomersResponse extends Response {
    /**
     * Written as java.util.List because only Serializable is imported.
     */
    public java.util.List<Result> result;

    public java.util.List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        public int id;
        public int user_id;
        public String nickname;
        public String avatar;
        public String mobile;
        public String identity;
        public String level_no;
        public boolean is_application;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdentity() {
            return identity;
        }

        /**
         * Named getIsApplication rather than the form isIs_application used in
         * GetBillArrearageStatusResponse.
         */
        public boolean getIsApplication() {
            return is_application;
        }
    }
}
