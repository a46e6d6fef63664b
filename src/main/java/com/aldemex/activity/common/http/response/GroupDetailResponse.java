/*
 * Wraps a single GroupInfo that Gson reads from the group key, exposed through a getter and a
 * setter.
 */
package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;

public class GroupDetailResponse {
    @SerializedName("group")
    private GroupInfo group;

    public GroupInfo getGroup() {
        return group;
    }

    public void setGroup(GroupInfo group) {
        this.group = group;
    }
}
