/*
 * Caches access tokens per token type in a private SharedPreferences file and fetches new ones
 * from the service matching the type. Each type keeps three entries, all keyed by
 * ConstantValue.getTypeName(type): the token, its valid period in seconds, and the save time in
 * milliseconds. getToken serves a cached token while it is valid and not forced; otherwise it
 * requests one, saves it and reports it to the listener. The single instance registers with
 * AppModel, so a main house change or a logout clears the cached types and resets HttpManager.
 */
package com.aldemex.activity.common.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.apiservice.CouponNewApiService;
import com.aldemex.activity.common.apiservice.ExpressApiService;
import com.aldemex.activity.common.apiservice.SecondaryApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.response.MallTokenResponse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.IData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.utils.DigitalUtil;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.constant.ConstantValue;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.util.Logger;

import io.reactivex.Observable;

public class TicketManager implements IData {

    private SharedPreferences prefs;

    /**
     * Runs once, on the first getInstance call; registering here is what lets onMainHouseChanged
     * and logout reach this cache.
     */
    private TicketManager() {
        prefs = LibApplication.getInstance().getSharedPreferences(TICKET_FILE_NAME, Context.MODE_PRIVATE);
        AppModel.getInstance().register(this);
    }

    @Override
    public void onMainHouseChanged() {
        Logger.log("TicketManager onProjectChanged", new Object[0]);
        clearAllTokens();
    }

    @Override
    public void logout() {
        clearAllTokens();
    }

    @Override
    public void clearCache() {

    }

    @Override
    public void clearCacheByUser(String s) {

    }

    private static class TicketManagerHold {
        final private static TicketManager instance = new TicketManager();
    }

    public static TicketManager getInstance() {
        return TicketManagerHold.instance;
    }

    public interface OnGetTokenListener {
        void onTokenReceived(String token);
    }

    /**
     * Always goes to the network. No listener is given, so the result is only saved.
     */
    public void  refreshToken(int tokenType) {
        getToken(true, tokenType, null);
    }

    public void fetchToken(int tokenType, final OnGetTokenListener listener) {
        getToken(false, tokenType, listener);
    }

    /**
     * The listener gets exactly one of three values: "" when logged out, the token on success
     * (cached or fresh), or null when the request fails or returns an empty token.
     */
    public void getToken(boolean refresh, final int type, final OnGetTokenListener listener) {

        // A logged-out caller is told "" and nothing else.
        if (!ZZEContext.getInstance().isLoggedIn()) {
            notifyTokenListener(listener, "");
            return;
        }

        if (!refresh && isTokenValid(type)) {
            notifyTokenListener(listener, prefs.getString(tokenKey(type), ""));
        } else {
            requestToken(new RxSubscriber() {
                @Override
                protected void onSuccess(Object o) {
                    handleResponse((MallTokenResponse)o);
                }

                protected void handleResponse(MallTokenResponse response) {
                    // Only a non-empty token is saved, so an empty reply leaves any earlier cached
                    // entries in place.
                    if (!TextUtils.isEmpty(response.token)) {
                        saveToken(response, type);
                        notifyTokenListener(listener, response.token);
                    } else {
                        notifyTokenListener(listener, null);
                    }
                }

                @Override
                protected void onFail(Throwable e) {
                    notifyTokenListener(listener, null);
                }

                @Override
                public boolean isShowToast() {
                    return false;
                }
            }, type);
        }
    }

    private void notifyTokenListener(final OnGetTokenListener listener, String token) {
        if (listener != null) {
            listener.onTokenReceived(token);
        }
    }

    /**
     * Types 4, 5 and 7 each use their own service. Type 0 and any other value use the common
     * mall-token endpoint at HttpApiConfig.getTicketUrl(), and getToken still saves that result
     * under the requested type's keys.
     */
    private void requestToken(RxSubscriber<MallTokenResponse> subscriber, int type) {
        RxManager rxManager = new RxManager();
        Observable observable;

        switch (type) {
            case 4:
                observable = HttpManager.getInstance().create(SecondaryApiService.class).getTicket();
                break;
            case 5:
                observable = HttpManager.getInstance().create(ExpressApiService.class).getTicket();
                break;
            case 0:
                observable = HttpManager.getInstance().create(CommonApiService.class).getMallToken(HttpApiConfig.getTicketUrl());
                break;
            case 7:
                observable = HttpManager.getInstance().create(CouponNewApiService.class).getTicket();
                break;
            default:
                observable = HttpManager.getInstance().create(CommonApiService.class).getMallToken(HttpApiConfig.getTicketUrl());
                break;
        }

        rxManager.subscribe(observable, subscriber);
    }

    /**
     * Public so that other flows, such as the coupon request in MissionDataManager, can store a
     * ticket they fetched. The save time is taken here, so validity counts from when the reply is
     * stored.
     */
    public void saveToken(MallTokenResponse response, int type) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(tokenKey(type), response.token);
        editor.putLong(validPeriodKey(type), DigitalUtil.parseLongSafe(response.tokenValidPeriod));
        editor.putLong(lastTimeKey(type), System.currentTimeMillis());

        editor.apply();
    }

    /**
     * Clears only types 0, 4, 5 and 7, then calls HttpManager.reset.
     */
    private void clearAllTokens() {
        clearToken(0);
        clearToken(4);
        clearToken(5);
        clearToken(7);
        HttpManager.getInstance().reset();
    }

    private void clearToken(int type) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("token_" + ConstantValue.getTypeName(type));
        editor.remove("token_valid_period_" + ConstantValue.getTypeName(type));
        editor.remove("token_last_time_" + ConstantValue.getTypeName(type));
        editor.apply(); // 不必一定时实时修改到文件中的 apply
    }

    /**
     * Example: a token saved at 1,000,000 ms with a period of 3600 s has a cut-off of 1,000,000 +
     * 3,600,000 − 60,000 = 4,540,000 ms. If both the time and the period are missing, they read as
     * 0, the cut-off is negative and the token counts as expired.
     */
    private boolean isTokenValid(int type) {
        if (TextUtils.isEmpty(prefs.getString(tokenKey(type), ""))) {
            return false;
        }

        long lastTime = prefs.getLong(lastTimeKey(type), 0);
        long period = prefs.getLong(validPeriodKey(type), 0);

        // period is in seconds; the token counts as expired one minute early
        return lastTime + period * 1000 - 60 * 1000 > System.currentTimeMillis();
    }

    private String lastTimeKey(int type) {
        return "token_last_time_" + ConstantValue.getTypeName(type);
    }

    private String validPeriodKey(int type) {
        return "token_valid_period_" + ConstantValue.getTypeName(type);
    }

    private String tokenKey(int type) {
        return "token_" + ConstantValue.getTypeName(type);
    }

    /**
     * Returns the stored token with no expiry or login check, or "" when none is stored.
     */
    public String getCachedToken(int type) {
        return prefs.getString("token_" + ConstantValue.getTypeName(type), "");
    }

    /**
     * A negative type falls back to pageType. Then 0 maps to 0, 1 to 4, 2 to 7 and anything else
     * to 0. For example, (-1, 1) gives 4 and (3, 2) gives 0.
     */
    public static int resolveTokenType(int type, int pageType) {
        if (type < 0) {
            type = pageType;
        }

        switch (type) {
            case 0:
                return 0;
            case 1:
                return 4;
            case 2:
                return 7;
            default:
                return 0;
        }
    }

    private static final String TICKET_FILE_NAME = "fenvotra_ticket";
}
