/*
 * Lists the project's service staff as Result entries. Each holds an id, nickname, avatar, job
 * names, on-duty flag, location and keeper flag. It also holds the thumbs-up and thumbs-down
 * counts and flags for the user's own vote. Only the vote counts and the has_up/has_down flags
 * have setters, so they are the only fields that can change after the list is built.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The project's service team: one result per staff member, with the thumbs-up/down counts and
 * whether the current user has already given one.
 */
public class GetServiceTeamResponse extends BaseResponse implements Serializable {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private int id;
        private String nickname;
        private String avatar_url;
        /**
         * 岗位名称
         */
        private String[] jobs;
        /**
         * "true" while the staff member is on duty
         */
        private String online;
        private String location;
        private boolean is_keeper;
        private int up_count;
        private int down_count;
        private boolean has_up;
        private boolean has_down;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String[] getJobs() {
            return jobs;
        }

        public String getOnline() {
            return online;
        }

        public String getLocation() {
            return location;
        }

        /**
         * is_keeper() drops the usual get or is prefix and keeps the field's own name.
         */
        public boolean is_keeper() {
            return is_keeper;
        }

        public int getUp_count() {
            return up_count;
        }

        public void setUp_count(int up_count) {
            this.up_count = up_count;
        }

        public int getDown_count() {
            return down_count;
        }

        public void setDown_count(int down_count) {
            this.down_count = down_count;
        }

        public boolean isHas_up() {
            return has_up;
        }

        public void setHas_up(boolean has_up) {
            this.has_up = has_up;
        }

        public boolean isHas_down() {
            return has_down;
        }

        public void setHas_down(boolean has_down) {
            this.has_down = has_down;
        }
    }
}
