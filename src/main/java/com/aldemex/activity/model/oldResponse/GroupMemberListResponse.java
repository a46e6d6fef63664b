/*
 * Wraps the member list of a group reply, the IMUser entries under "user_list", behind a getter
 * and setter.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupMemberListResponse {

    /**
     * Stays null when the reply has no "user_list" key, so callers of getIMUserList can get null
     * as well as an empty list.
     */
    @SerializedName(value = "user_list")
    private List<IMUser> mIMUserList;

    public List<IMUser> getIMUserList() {
        return mIMUserList;
    }

    public void setIMUserList(List<IMUser> IMUserList) {
        mIMUserList = IMUserList;
    }
}
