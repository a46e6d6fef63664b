package com.aldemex.activity.http.response;

/** The reply of a request whose body the screens do not read (a house added, a score given, ...). */
public class AddHouseResponse extends BaseResponse {
}
