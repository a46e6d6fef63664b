/*
 * Gson-mapped record for one keeper in a keeper list, with JSON keys set by the SerializedName
 * annotations; obtain builds a partial instance locally without any JSON.
 */
package com.aldemex.activity.module.keeper.model.response;

import com.google.gson.annotations.SerializedName;

public class HouseKeeperEntity {

    //管家的im_id
    @SerializedName("keeper_im_id")
    public String keeperImId;
    //管家昵称
    @SerializedName("keeper_nickname")
    public String keeperName;
    //管家头像
    @SerializedName("keeper_avatar")
    public String keeperAvatar;
    //管家id
    @SerializedName("keeper_id")
    public int id;
    //房间号
    @SerializedName("house_code")
    public String houseCode;

    /**
     * Fills only keeperImId and houseCode, so keeperName and keeperAvatar stay null and id stays
     * 0.
     */
    public static HouseKeeperEntity obtain(String userId, String houseCode) {
        HouseKeeperEntity entity = new HouseKeeperEntity();
        entity.keeperImId = userId;
        entity.houseCode = houseCode;
        return entity;
    }

}
