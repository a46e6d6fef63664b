package com.aldemex.activity.http.params;

/** Asks the card issuer's form for changing a one-card's password (GET .../fucards/{card}/changepw). */
public class CardPasswordParams extends BaseRequestParams {

    public void setFuCardId(String cardSignId) {
        api = "api/fenvotra/users/me/fucards/" + cardSignId + "/changepw";
    }
}
