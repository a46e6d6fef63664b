package com.aldemex.activity.http.response;

/** A page of the user's own posts (the same reply as the joined posts'). */
public class MyPostsResponse extends GetMyJoinPostResponse {
}
