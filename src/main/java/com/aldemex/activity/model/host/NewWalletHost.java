package com.aldemex.activity.model.host;

/**
 * Wallet service of the newer payment flow.
 */
public class NewWalletHost extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "https://wallet.example/";
    }

    @Override
    public String getSitHost() {
        return "https://wallet-test.example/";
    }
}
