/*
 * Fixes FeedTypeResponse's type argument to a list of NeighborResponse.
 */
package com.aldemex.activity.model.oldResponse;

import com.aldemex.activity.model.response.NeighborResponse;

import java.util.List;

public class FeedNeighborResponse extends FeedTypeResponse<List<NeighborResponse>> {

}
