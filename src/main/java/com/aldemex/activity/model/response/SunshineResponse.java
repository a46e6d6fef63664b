/*
 * Gson fills data from project_sum, or from star, tasks or money as alternates; if several appear,
 * the last one read wins.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

public class SunshineResponse {

    public String url;
    public int type;
    @SerializedName(alternate = {"star", "tasks","money"}, value = "project_sum")
    public String data;
}
