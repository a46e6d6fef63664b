/*
 * Wraps the IMUser list Gson reads from the user_list key; the private m-prefixed field is reached
 * through getIMUserList and setIMUserList.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.activity.model.oldResponse.IMUser;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupMemberListResponse {
    @SerializedName("user_list")
    private List<IMUser> mIMUserList;

    public List<IMUser> getIMUserList() {
        return mIMUserList;
    }

    public void setIMUserList(List<IMUser> IMUserList) {
        mIMUserList = IMUserList;
    }
}
