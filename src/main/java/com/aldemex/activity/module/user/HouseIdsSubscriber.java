/*
 * Receives the server's list of house ids and stores it on the given model through UserModel's
 * static setter. A failed request leaves the stored ids as they were.
 */
package com.aldemex.activity.module.user;

import android.util.Log;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.ArrayList;

class HouseIdsSubscriber extends RxSubscriber<HttpResultNew<ArrayList<Integer>>> {
    public UserModel model;

    @Override
    public void onSuccess(HttpResultNew<ArrayList<Integer>> resp) {
        Log.e("arrayListHttpResultNew",resp.toString());
        UserModel.setHouseIds(model, resp.getData());
    }

    @Override
    public void onFail(Throwable th) {
    }
}
