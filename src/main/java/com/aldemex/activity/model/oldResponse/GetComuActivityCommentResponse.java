/*
 * Adds nothing; reuses the comment-list model under a separate type.
 */
package com.aldemex.activity.model.oldResponse;

public class GetComuActivityCommentResponse extends CommunityPostCommentsResponse {
}
