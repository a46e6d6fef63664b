/*
 * Carries one page of a group list: the GroupInfo entries under "group_list" and the paging data
 * under "pagination". Both fields are public and set by Gson.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupListResponse {

    @SerializedName(value = "group_list")
    public List<GroupInfo> groupList;
    @SerializedName(value = "pagination")
    public Pagination pagination;
}
