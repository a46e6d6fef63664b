package com.aldemex.activity.http.response;

/** The reply to a change of the user's details. */
public class UpdateUserResponse extends BaseResponse {
}
