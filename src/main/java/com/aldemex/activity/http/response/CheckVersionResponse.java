/*
 * Maps the version-check reply's snake_case keys onto camelCase fields through Gson's
 * SerializedName. The description field needs no annotation because its key matches the field
 * name.
 */
package com.aldemex.activity.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The newest app version: its code, package address, description and update type (1 = forced). */
public class CheckVersionResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        @SerializedName("version_code")
        private int versionCode;
        @SerializedName("package_url")
        private String packageUrl;
        private String description;
        /**
         * Primitive, so a missing key reads as 0.
         */
        @SerializedName("update_type")
        private int updateType;

        public int getVersionCode() {
            return versionCode;
        }

        public String getPackageUrl() {
            return packageUrl;
        }

        public String getDescription() {
            return description;
        }

        public int getUpdateType() {
            return updateType;
        }

        /**
         * The only setter in the class; it lets a caller replace the parsed update type after the
         * reply is read.
         */
        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }
    }
}
