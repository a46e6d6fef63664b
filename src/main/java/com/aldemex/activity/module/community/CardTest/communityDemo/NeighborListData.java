package com.aldemex.activity.module.community.CardTest.communityDemo;

import com.aldemex.activity.module.community.model.response.Neighbor;

import java.util.List;

/**
 * Holds the neighbors for a neighbor card.
 */
public class NeighborListData {
    public List<Neighbor> neighbors;

    /**
     * Returns the field itself, which may be null.
     */
    public List<Neighbor> getNeighbors() { return neighbors; }

    /** The card's data for these neighbors (the list itself, not a copy). */
    public static NeighborListData of(List<Neighbor> neighbors) {
        NeighborListData data = new NeighborListData();
        data.neighbors = neighbors;
        return data;
    }
}
