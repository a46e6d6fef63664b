package com.aldemex.activity.model.oldResponse;

import java.util.List;

/**
 * A page of the people who liked a post; count is the total on the server.
 */
public class GetPostLikesResponse {

    public static class Result {
        public int count;
        public List<PeopleItem> items;
    }
}
