package com.aldemex.activity.http.response;

/**
 * Reply of requests whose body the caller does not read (reports, marks as read): only success or
 * failure matters.
 */
public class ApplyResponse extends BaseResponse {
}
