package com.aldemex.activity.model.oldResponse;

/**
 * Base of the typed feed responses (FeedNeighborResponse): T is the kind of item the feed carries.
 */
public class FeedTypeResponse<T> {
}
