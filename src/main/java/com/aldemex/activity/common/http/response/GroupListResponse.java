/*
 * Holds one page of groups from the group_list key, together with the pagination object Gson reads
 * from the pagination key.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.Pagination;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupListResponse {
    @SerializedName("group_list")
    public List<GroupInfo> groupList;

    @SerializedName("pagination")
    public Pagination pagination;
}
