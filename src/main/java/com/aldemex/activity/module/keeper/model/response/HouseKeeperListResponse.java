/*
 * Gson wrapper whose "keepers" array is read into a list of HouseKeeperEntity; the list stays null
 * when the key is absent from the JSON.
 */
package com.aldemex.activity.module.keeper.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseKeeperListResponse {
    //管家列表
    @SerializedName("keepers")
    public List<HouseKeeperEntity> houseKeeperEntityList;
}
