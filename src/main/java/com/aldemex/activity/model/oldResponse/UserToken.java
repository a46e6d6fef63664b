package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The older services' login token; expires is in epoch seconds.
 */
public class UserToken implements Serializable {
    @SerializedName(value = "access_token", alternate = {"accessToken"})
    public String accessToken;
    @SerializedName(value = "refresh_token", alternate = {"refreshToken"})
    public String refreshToken;
    public long expires;
}
