package com.aldemex.activity.http.response;

/** The reply of a member taken back (its body is not read). */
public class CustomerDetailResponse extends BaseResponse {
}
