/*
 * Holds a Gson-mapped response whose result object carries a record id, a project code, a module
 * name, two integer notify settings and the notify content text.
 */
package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;

public class AuthWarnResponse {
    @SerializedName("result")
    public Result result;

    public static class Result {
        @SerializedName("id")
        public long id;
        @SerializedName("project_code")
        public String project_code;
        @SerializedName("module_name")
        public String module_name;
        @SerializedName("notify_style")
        public int notify_style;
        @SerializedName("notify_method")
        public int notify_method;
        @SerializedName("notify_content")
        public String notify_content;

    }

}
