/*
 * Release and SIT base URLs; getEnviValue("Custom") yields SIT because self is not overridden.
 */
package com.aldemex.activity.model.host;

public class WalletHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://purse.example/";
    }

    @Override
    public String getSitHost() {
        return "https://purse-test.example/";
    }
}
