package com.aldemex.activity.model.oldResponse;

/**
 * Answer to liking or unliking a post: the post's like count afterwards.
 */
public class CommunityPostLikeResponse {

    public static class Result {
        public int up_count;
    }
}
