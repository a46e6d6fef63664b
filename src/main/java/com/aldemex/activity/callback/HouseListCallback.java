package com.aldemex.activity.callback;

import com.aldemex.activity.http.response.GetMeHouseResponse;

import java.util.List;

/** Told the user's houses once they are loaded. */
public interface HouseListCallback {
    void onHouseList(List<GetMeHouseResponse.Result> houses);
}
