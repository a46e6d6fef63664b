package com.aldemex.activity.http.params;

/** The signed-in user's houses, asked after a plain (not scanned) registration: the same list as MeHouseRequest. */
public class MeHouseAltRequest extends MeHouseRequest {
}
