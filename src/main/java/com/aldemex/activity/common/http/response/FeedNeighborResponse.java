package com.aldemex.activity.common.http.response;

import java.util.List;

/**
 * Description:返回邻里
 */

public class FeedNeighborResponse extends FeedTypeResponse<List<NeighborResponse>> {
}
