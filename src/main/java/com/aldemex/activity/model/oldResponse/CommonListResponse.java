package com.aldemex.activity.model.oldResponse;

/**
 * A code and name pair, e.g. one building of a project or one role to pick.
 */
public class CommonListResponse extends Response {
    public Result result;

    public static class Result {
        public String code;
        public String name;

        public Result() {
        }

        public Result(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
