package com.aldemex.activity.listener;

import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.callback.HouseListCallback;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.utils.MessageUtils;

import java.util.List;

/** Hands a screen the news that the user's houses were loaded: a message with the request id to its handler. */
public class HouseLoadListener {
    private final BaseActivity activity;
    private final HouseListCallback callback;

    public HouseLoadListener(BaseActivity activity, HouseListCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void onHousesLoaded(int requestId, List<GetMeHouseResponse.Result> houses) {
        if (activity != null && activity.handler != null) {
            activity.handler.sendMessage(MessageUtils.obtain(requestId));
        }
        if (callback != null) {
            callback.onHouseList(houses);
        }
    }
}
