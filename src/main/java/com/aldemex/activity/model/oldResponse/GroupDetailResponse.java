/*
 * Wraps the single GroupInfo found under the "group" key of a group-detail reply. Unlike most
 * replies here, it does not extend Response.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

public class GroupDetailResponse {

    @SerializedName(value = "group")
    private GroupInfo group;

    public GroupInfo getGroup() {
        return group;
    }

    public void setGroup(GroupInfo group) {
        this.group = group;
    }
}
