/*
 * Response carrying a public Result describing one house: its code and name, project and building
 * codes, main flag, numeric identity and count. Result is an inner class, so it needs an enclosing
 * response instance.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Response;

import java.io.Serializable;

public class PostSetVirtualHouseResponse extends Response {
    public Result result;

    public Result getResult() {
        return result;
    }

    public class Result implements Serializable {
        public String code;
        public String name;
        public boolean is_main;
        public int identity;
        public int count;
        public String project_name;
        public String project_code;
        public String building_code;

    }
}
