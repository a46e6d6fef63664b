package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An IM user (group member list, fd/api/fenvotra/im/user_info): IM id, name and avatar; the keys
 * are those of the other user models of this package.
 */
public class IMUser implements Serializable {

    @SerializedName("im_id")
    private String imId;

    @SerializedName(value = "name", alternate = "nickname")
    private String name;

    @SerializedName(value = "avatar_url", alternate = {"avatar", "avatarUrl"})
    private String avatarUrl;

    public String getIMId() {
        return imId;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
