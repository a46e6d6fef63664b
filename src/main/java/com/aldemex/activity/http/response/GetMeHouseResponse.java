/*
 * Holds the list of houses the signed-in user belongs to, one Result per house, as a response type
 * that extends BaseResponse. Each Result carries the house's codes and names at project, building
 * and house level, the user's identity in it and an is_main flag. Getters and setters give access
 * to these, but whole_name has only a getter and invite_code has neither. toString prints just the
 * code, whole name, identity and main flag, so it leaves out the project, building, city, invite
 * code and count.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/** The signed-in user's houses (api/fenvotra/users/me/houses): code, names, role and main flag. */
public class GetMeHouseResponse extends BaseResponse {
    /**
     * The houses; null until setResult is called or the field is otherwise filled, so check it
     * before iterating.
     */
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "GetMeHouseResponse{result=" + result + '}';
    }

    public static class Result implements Serializable {
        public String code;
        public String name;
        /**
         * whole_name is read through getWholeName, the only getter here that drops the underscore
         * spelling; it has no setter.
         */
        public String whole_name;
        public String project_code;
        public String project_name;
        public String building_code;
        public String building_name;
        public String city_name;
        public String identity;
        public String invite_code;
        /**
         * is_main is an int flag rather than a boolean; nothing in this class checks or limits its
         * values.
         */
        public int is_main;
        public int count;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWholeName() {
            return whole_name;
        }

        public String getProject_code() {
            return project_code;
        }

        public void setProject_code(String project_code) {
            this.project_code = project_code;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getBuilding_code() {
            return building_code;
        }

        public void setBuilding_code(String building_code) {
            this.building_code = building_code;
        }

        public String getBuilding_name() {
            return building_name;
        }

        public void setBuilding_name(String building_name) {
            this.building_name = building_name;
        }

        /** The user's role in the house ("-1" for none). */
        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public int getIs_main() {
            return is_main;
        }

        public void setIs_main(int is_main) {
            this.is_main = is_main;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public String toString() {
            // The label "name" in this string shows whole_name, not the name field.
            return "House{code=" + code + ", name=" + whole_name + ", identity=" + identity + ", is_main=" + is_main + '}';
        }
    }
}
