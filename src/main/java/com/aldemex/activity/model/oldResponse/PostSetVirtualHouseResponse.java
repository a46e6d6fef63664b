/*
 * Models the reply to setting a virtual house. Its Result is public and also reachable through
 * getResult, and carries the project and house codes, names, identity, a main flag and a count.
 */
package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

public class PostSetVirtualHouseResponse extends Response {

    public Result result;

    public Result getResult() {
        return result;
    }

    public class Result implements Serializable {

        public String project_code;
        public String code;
        public String name;
        public String building_code;
        public int identity;
        /**
         * A plain boolean, so it reads false when the key is missing.
         */
        public boolean is_main;
        public String project_name;
        public int count;
    }
}
