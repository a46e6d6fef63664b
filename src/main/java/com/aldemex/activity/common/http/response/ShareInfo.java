/*
 * Serializable share payload whose Gson-annotated fields hold a title, a description, an image, a
 * url and a route.
 */
package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareInfo implements Serializable {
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
     * Copies its five arguments unchanged into a new instance, with the last one stored in route;
     * nulls are kept as given.
     */
    public static ShareInfo create(String title, String description, String img, String url, String actionRout) {
        ShareInfo info = new ShareInfo();
        info.title = title;
        info.description = description;
        info.img = img;
        info.url = url;
        info.route = actionRout;
        return info;
    }

}
