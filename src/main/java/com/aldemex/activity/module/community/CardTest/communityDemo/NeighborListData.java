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
}
