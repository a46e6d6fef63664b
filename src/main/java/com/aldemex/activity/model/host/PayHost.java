/*
 * Release and SIT base URLs; an unrecognised environment name passed to getEnviValue resolves to
 * release.
 */
package com.aldemex.activity.model.host;

public class PayHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://checkout.example/";
    }

    @Override
    public String getSitHost() {
        return "https://checkout-test.example/";
    }
}
