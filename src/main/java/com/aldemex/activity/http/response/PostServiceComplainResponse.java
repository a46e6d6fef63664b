package com.aldemex.activity.http.response;

/** The reply to a complaint. */
public class PostServiceComplainResponse extends BaseResponse {
}
