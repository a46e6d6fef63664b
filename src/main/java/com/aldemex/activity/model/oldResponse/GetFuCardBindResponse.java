package com.aldemex.activity.model.oldResponse;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Parameters for the card bind / recharge / change-password web page. The screens pass them on
 * untouched, so the bean keeps whatever keys the server sends and prints them back as JSON.
 */
public class GetFuCardBindResponse {

    public static class ResultBean extends HashMap<String, Object> {
        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
