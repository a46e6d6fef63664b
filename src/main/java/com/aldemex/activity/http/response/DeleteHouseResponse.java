package com.aldemex.activity.http.response;

/** The reply of a house left (its body is not read). */
public class DeleteHouseResponse extends BaseResponse {
}
