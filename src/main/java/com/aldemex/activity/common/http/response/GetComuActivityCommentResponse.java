package com.aldemex.activity.common.http.response;

/**
 * Description:动态
 */

public class GetComuActivityCommentResponse extends CommunityPostCommentsResponse {
}
