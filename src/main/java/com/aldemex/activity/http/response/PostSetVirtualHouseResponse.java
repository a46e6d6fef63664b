/*
 * Response for setting a virtual house: result gives the house code, name, project and building
 * codes, a count, an is_main flag and an int identity.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;

/**
 * 设定虚拟房屋
 */
public class PostSetVirtualHouseResponse extends BaseResponse {
    public Result result;

    public Result getResult() {
        return result;
    }

    /**
     * result is public and also has a getter, so both forms reach the same object.
     */
    public class Result implements Serializable {

        public String code;
        public int count;
        public boolean is_main;
        public String name;
        public String project_code;
        public String project_name;
        public String building_code;
        public int identity;
    }
}
