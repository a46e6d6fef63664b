package com.aldemex.activity.http.response;

import com.google.gson.JsonObject;

/** The form the card issuer's page is posted (bind, top up, change password): its fields as JSON. */
public class CardUrlResponse extends BaseResponse {
    private JsonObject result;

    public JsonObject getResult() {
        return result;
    }
}
