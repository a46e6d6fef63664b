package com.aldemex.activity.http.params;

/** A like of a post; the caller names the post's path. */
public class PostLikeParams extends BaseRequestParams {
}
