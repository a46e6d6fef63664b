/*
 * Read-only holder for the latest-version reply: each private field is bound by @SerializedName to
 * its snake_case key, so Gson fills it without any setter. The nested Data carries the popup's
 * image, whether it can be closed, a count and a priority.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Latest app package (api/fenvotra/app_package/latest): version, download url, update text and popup settings.
 */
public class VersionCheckResult implements Serializable {
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("version_name")
    private String versionName;
    @SerializedName("description")
    private String description;
    @SerializedName("package_url")
    private String packageUrl;
    //1 强制更新
    @SerializedName("update_type")
    private int updateType;
    /**
     * The class gives data no default value, so getData returns null when it was never filled;
     * check it before reading the popup settings.
     */
    @SerializedName("data")
    private Data data;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public int getUpdateType() {
        return updateType;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        @SerializedName("image_url")
        private String imageUrl;
        /**
         * canClose is a primitive boolean, so when it is never filled it stays at Java's default,
         * false.
         */
        @SerializedName("can_close")
        private boolean canClose;
        @SerializedName("count")
        private int count;
        @SerializedName("priority")
        private int priority;

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isCanClose() {
            return canClose;
        }

        public int getCount() {
            return count;
        }

        public int getPriority() {
            return priority;
        }
    }
}
