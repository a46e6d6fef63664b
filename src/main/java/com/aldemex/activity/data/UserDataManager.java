/*
 * Hands the older screens the signed-in user's houses from SharedPreferenceDao and pushes fresh
 * house lists to the screens that registered. updateData stores a reply first and only then calls
 * the listeners, so a listener that reads back through getMainHouse or getOtherHouses inside its
 * callback already sees the new list. A listener stays registered until it is unregistered, so
 * each screen must pair its register and unregister calls.
 */
package com.aldemex.activity.data;

import android.text.TextUtils;

import com.aldemex.activity.MyApp;
import com.aldemex.activity.callback.HouseListCallback;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.listener.HouseLoadListener;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user's houses as the older screens read them (kept in SharedPreferenceDao); screens listening are told when they change. */
public class UserDataManager {
    private static final UserDataManager INSTANCE = new UserDataManager();
    /**
     * Held by the singleton for the life of the process, so a screen left registered stays
     * reachable and keeps getting callbacks.
     */
    private final List<HouseLoadListener> listeners = new ArrayList<>();

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferenceDao dao() {
        return SharedPreferenceDao.getInstance(MyApp.getInstance());
    }

    public void registerListener(HouseLoadListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(HouseLoadListener listener) {
        listeners.remove(listener);
    }

    /** -1 when nobody is signed in, else 1. */
    public int getLoginState() {
        // An empty token counts as signed out, the same as a missing one: both "" and null give
        // -1.
        return TextUtils.isEmpty(dao().getString("TOKEN")) ? -1 : 1;
    }

    public GetMeHouseResponse.Result getMainHouse() {
        return dao().getMainHouse();
    }

    /** The houses but the main one. */
    public List<GetMeHouseResponse.Result> getOtherHouses() {
        List<GetMeHouseResponse.Result> others = new ArrayList<>();
        List<GetMeHouseResponse.Result> houses = dao().getHouseList();
        if (houses != null) {
            for (GetMeHouseResponse.Result house : houses) {
                // Only a flag of exactly 1 marks the main house; any other value, such as 0 or 2,
                // puts the house among the others.
                if (house.getIs_main() != 1) {
                    others.add(house);
                }
            }
        }
        return others;
    }

    public List<GetMeHouseResponse.Result> getHouses(HouseListCallback callback) {
        List<GetMeHouseResponse.Result> houses = dao().getHouseList();
        if (callback != null) {
            // The callback runs at once on this thread with the same list that is returned, which
            // may be null.
            callback.onHouseList(houses);
        }
        return houses;
    }

    /** Keeps the houses a reply holds and tells the listening screens. */
    public void updateData(int requestId, GetMeHouseResponse response) {
        if (response == null || response.getResult() == null) {
            return;
        }
        dao().saveHouseList(response.getResult());
        // Loops over a copy, so a listener may unregister itself or another listener inside its
        // callback without a ConcurrentModificationException.
        for (HouseLoadListener listener : new ArrayList<>(listeners)) {
            listener.onHousesLoaded(requestId, response.getResult());
        }
    }
}
