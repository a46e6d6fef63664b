/*
 * One say-hi log record: the neighbours read from the neighbors key and the created value as a
 * long.
 */
package com.aldemex.activity.module.community.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NeighborSayHiLogEntity {
    @SerializedName("neighbors") public List<Neighbor> mNeighborList;
    @SerializedName(value = "created") public long created;
}
