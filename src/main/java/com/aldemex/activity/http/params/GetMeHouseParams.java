package com.aldemex.activity.http.params;

/** The signed-in user's houses. */
public class GetMeHouseParams extends MeHouseRequest {
}
