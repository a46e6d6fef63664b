/*
 * Describes content to share: title, description, image, url, route, webpage url, mini-program
 * fields, a local file and an agent id. An instance comes from one of three places: Gson using the
 * annotated keys, a create overload filling a no-arg instance, or Builder, whose build copies its
 * ten fields through the ShareInfo(Builder) constructor. These paths differ in coverage. agentId
 * is set only by the ten-argument create, file only by Builder, and originWebUrl by none of them.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class ShareInfo implements Serializable {

    @SuppressWarnings("unused")
    public ShareInfo() {

    }


    public static Builder builder() {
        return new Builder();
    }

    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("img")
    public String img;
    @SerializedName("url")
    public String url;
    @SerializedName("route")
    public String route;

    /**
     * Copies every Builder field. agentId and originWebUrl have no Builder counterpart, so they
     * keep their defaults of null and an empty string.
     */
    public ShareInfo(Builder builder) {
        this.title = builder.title;
        this.description = builder.description;
        this.img = builder.img;
        this.url = builder.url;
        this.route = builder.route;
        this.webpageUrl = builder.webpageUrl;
        this.miniProgramOriginalId = builder.miniProgramOriginalId;
        this.miniProgramType = builder.miniProgramType;
        this.path = builder.path;
        this.file = builder.file;
    }

    @SerializedName("webpageUrl")
    public String webpageUrl;
    @SerializedName("program_id")
    public String miniProgramOriginalId;
    /**
     * Stays 0 unless the JSON has program_type or the value is set by the ten-argument create or
     * Builder.miniProgramType.
     */
    @SerializedName("program_type")
    public int miniProgramType = 0;
    @SerializedName("path")
    public String path;

    /**
     * Has no SerializedName, so Gson maps it by the field name agentId.
     */
    public String agentId;

    /**
     * Starts as an empty string rather than null, and no constructor or factory here assigns it.
     */
    public String originWebUrl = "";

    /**
     * Sets only the five basic fields. The mini-program fields stay null and 0, and file stays
     * null.
     */
    public static ShareInfo create(String title, String description, String img, String url, String route) {
        ShareInfo info = new ShareInfo();
        info.title = title;
        info.description = description;
        info.img = img;
        info.url = url;
        info.route = route;
        return info;
    }

    /**
     * Adds the webpage and mini-program fields but not miniProgramType, which stays 0.
     */
    public static ShareInfo create(String title, String description, String img, String url, String route, String webpageUrl, String miniProgramOriginalId, String path) {
        ShareInfo info = new ShareInfo();
        info.title = title;
        info.description = description;
        info.img = img;
        info.url = url;
        info.route = route;
        info.webpageUrl = webpageUrl;
        info.miniProgramOriginalId = miniProgramOriginalId;
        info.path = path;
        return info;
    }

    public File file;


    public static ShareInfo create(String title, String description, String img, String url, String route, String webpageUrl, String miniProgramOriginalId, int miniProgramType, String path, String agentId) {
        ShareInfo info = new ShareInfo();
        info.title = title;
        info.description = description;
        info.img = img;
        info.url = url;
        info.route = route;
        info.webpageUrl = webpageUrl;
        info.miniProgramOriginalId = miniProgramOriginalId;
        info.miniProgramType = miniProgramType;
        info.path = path;
        info.agentId = agentId;
        return info;
    }

    /**
     * Collects values through chained setters, each returning this. Fields left unset reach
     * ShareInfo as null, or 0 for miniProgramType, and its fields carry the same JSON keys as
     * ShareInfo.
     */
    public static class Builder{
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("img")
        public String img;
        @SerializedName("url")
        public String url;
        @SerializedName("route")
        public String route;
        @SerializedName("webpageUrl")
        public String webpageUrl;
        @SerializedName("program_id")
        public String miniProgramOriginalId;
        @SerializedName("program_type")
        public int miniProgramType = 0;
        @SerializedName("path")
        public String path;
        public File file;

        public Builder title(String title){
            this.title=title;
            return this;
        }
        public Builder description(String description){
            this.description=description;
            return this;
        }
        public Builder img(String img){
            this.img=img;
            return this;
        }
        public Builder url(String url){
            this.url=url;
            return this;
        }
        public Builder route(String route){
            this.route=route;
            return this;
        }
        public Builder webpageUrl(String webpageUrl){
            this.webpageUrl=webpageUrl;
            return this;
        }
        public Builder miniProgramType(int miniProgramType){
            this.miniProgramType=miniProgramType;
            return this;
        }
        public Builder miniProgramOriginalId(String miniProgramOriginalId){
            this.miniProgramOriginalId=miniProgramOriginalId;
            return this;
        }
        public Builder path(String path){
            this.path=path;
            return this;
        }
        /**
         * Shares the name path with the String setter but stores the file instead. The String path
         * is untouched, so path("a").path(file) sets both.
         */
        public Builder path(File file){
            this.file=file;
            return this;
        }
        public ShareInfo build(){
            return new ShareInfo(this);
        }

    }

}
