package com.aldemex.activity.http.params;

/** Asks the card issuer's form for topping up a one-card (GET .../fucards/{card}/recharge). */
public class AddMoneyParams extends BaseRequestParams {

    public void setFuCardId(String cardSignId) {
        api = "api/fenvotra/users/me/fucards/" + cardSignId + "/recharge";
    }
}
