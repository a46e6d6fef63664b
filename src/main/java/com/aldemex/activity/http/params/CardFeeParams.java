package com.aldemex.activity.http.params;

/** The user's one-cards with their balance (the newer service's api/fenvotra/users/me/fucards). */
public class CardFeeParams extends BaseRequestParams {

    public CardFeeParams() {
        api = "api/fenvotra/users/me/fucards";
        method = "GET";
    }
}
