package com.aldemex.activity.model.oldResponse;

/**
 * One project of the project list or search: code, name and stage (see ConstantValue.ProjectStage).
 */
public class ProjectListResponse extends Response {
    public Result result;

    public static class Result {
        public String code;
        public String name;
        public int stage;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
