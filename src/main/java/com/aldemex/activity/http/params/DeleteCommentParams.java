package com.aldemex.activity.http.params;

/** A request whose path the caller names (a message marked read, a comment or post deleted). */
public class DeleteCommentParams extends BaseRequestParams {
}
