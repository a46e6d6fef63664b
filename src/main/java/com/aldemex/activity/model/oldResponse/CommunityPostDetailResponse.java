package com.aldemex.activity.model.oldResponse;

import java.util.List;

/**
 * A post with its topics, as the post detail screen loads it.
 */
public class CommunityPostDetailResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result extends Post {
        public List<TagResponse.Tag> tags;
    }
}
