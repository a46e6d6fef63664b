package com.aldemex.activity.model.oldResponse;

import java.util.List;

/**
 * A page of posts; count is the total on the server.
 */
public class CommunityPostsResponse {

    public static class Result {
        public int count;
        public List<Post> items;
    }
}
