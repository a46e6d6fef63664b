package com.aldemex.activity.model.oldResponse;

import java.util.List;

/**
 * Feed item whose payload is a list of neighbors.
 */
public class FeedNeighborResponse extends FeedTypeResponse<List<NeighborResponse>> {

}
