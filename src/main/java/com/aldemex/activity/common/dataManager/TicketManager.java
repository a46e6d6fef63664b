/*
 * Caches one token per type in a private preferences file, under three keys per type: the token,
 * its validity period in seconds, and the time it was saved. getToken returns the cached token
 * while it is valid; otherwise it fetches a new one through fetchToken, saves it and passes it to
 * the listener. Type 0 is taken from the logged-in user's own token, while types 4 and 5 come from
 * their services. The instance registers with AppModel, whose logout call clears all three types
 * and the HTTP cookies.
 */
package com.aldemex.activity.common.dataManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.aldemex.activity.common.apiservice.ExpressApiService;
import com.aldemex.activity.common.apiservice.SecondaryApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.oldResponse.UserToken;
import com.aldemex.activity.model.response.MallTokenResponse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.IData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.constant.ConstantValue;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxSchedule;
import com.aldemex.libvanke.util.VkSPUtils;

import io.reactivex.Observable;

/**
 * Description：获取当前用户的各种ticket
 * 1 缓存机制
 * 2 处理业务逻辑
 * 3 提供上层访问接口
 */

public class TicketManager implements IData {
    //接口，获取到token之后的回调
    public interface OnGetTokenListener {
        void onToken(String token);
    }

    /**
     * Holds the entries written by saveToken and removed by clearToken.
     */
    public SharedPreferences preferences;
    public OnGetTokenListener tokenListener;//接口，获取到token之后的回调

    /**
     * 构造函数
     */
    public TicketManager() {
        // 得到sp地址
        this.preferences = VkSPUtils.openPreferences("fenvotra_ticket", Context.MODE_PRIVATE);
        // 加入Model
        AppModel.getInstance().addData(this);
    }

    /**
     * 单例持有者
     */
    public static class TicketManagerHold {
        /**
         * Created eagerly when the holder class is first loaded; the constructor also registers
         * the instance with AppModel.
         */
        public static final TicketManager instance = new TicketManager();

        public static TicketManager getInstance() {
            return TicketManagerHold.instance;
        }
    }

    /**
     * 获取唯一实例
     *
     * @return 唯一实例
     */
    public static TicketManager getInstance() {
        return TicketManagerHold.getInstance();
    }

    /**
     * 获取token接口
     *
     * @param isRefreshNeeded 是否强制刷新
     * @param type            0为当前用户，4为Secondary，5为快递
     * @param listener        请求回调
     */
    public void getToken(boolean isRefreshNeeded, final int type, OnGetTokenListener listener) {
        // Each call's result goes to the listener passed with that call, unless no listener is
        // set (clearListener) when the result arrives.
        this.tokenListener = listener;
        final OnGetTokenListener requestListener = listener;

        // 如果用户没有登录，则返回空token
        if (!ZZEContext.getInstance().isLoggedIn()) {
            // A logged-out caller is notified once and nothing is fetched.
            notifyListener(tokenListener, "");
            return;
        }

        // A forced refresh or an invalid cache fetches a new token; otherwise the cached value is
        // returned at once without a request.
        if (isRefreshNeeded || !isTokenValid(type)) {
            // 获取新的token
            RxSubscriber<MallTokenResponse> subscriber = new RxSubscriber<MallTokenResponse>() {
                @Override
                public boolean isShowToast() {
                    return false;
                }

                @Override
                public void onSuccess(MallTokenResponse response) {
                    // An empty token is neither saved nor passed on: the listener gets null and
                    // any cached token stays as it was.
                    if (!TextUtils.isEmpty(response.token)) {
                        // 保存token
                        saveToken(response, type);
                        // 通知更新
                        notifyListener(tokenListener != null ? requestListener : null, response.token);
                    } else {
                        // 通知更新
                        notifyListener(tokenListener != null ? requestListener : null, null);
                    }

                }

                @Override
                public void onFail(Throwable e) {
                    // 通知更新
                    notifyListener(tokenListener != null ? requestListener : null, null);
                }
            };

            // Each call creates its own subscriber, so overlapping calls each get their own
            // result.
            fetchToken(subscriber, type);

        } else {
            // 使用原有的token
            notifyListener(tokenListener, preferences.getString(tokenKey(type), ""));
        }
    }

    /**
     * 获得缓存的key
     *
     * @param type
     * @return
     */
    public final String tokenKey(int type) {
        // All three keys for a type share the same type-name suffix, so isTokenValid, saveToken
        // and clearToken address the same entries.
        return "token_" + ConstantValue.getTypeName(type);
    }

    /**
     * 获取请求时间缓存的key
     *
     * @param type
     * @return
     */
    public final String tokenLastTimeKey(int type) {
        return "token_last_time_" + ConstantValue.getTypeName(type);
    }

    /**
     * 获取token有效期缓存的key
     *
     * @param type
     * @return
     */
    public final String tokenValidPeriodKey(int type) {
        return "token_valid_period_" + ConstantValue.getTypeName(type);
    }

    public void clearListener() {
        // After this, fetches still in flight save their token but notify nobody.
        tokenListener = null;
    }

    /**
     * 存储token
     *
     * @param response
     * @param type
     */
    public void saveToken(MallTokenResponse response, int type) {
        //向缓存中写入token
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(tokenKey(type), response.token);
        // The period is stored as sent, in seconds; isTokenValid multiplies it by 1000.
        editor.putLong(tokenValidPeriodKey(type), response.tokenValidPeriod);
        // The save time is taken locally, so validity is measured from when the token arrived, not
        // from when it was issued.
        editor.putLong(tokenLastTimeKey(type), System.currentTimeMillis());
        // apply writes to disk asynchronously; the in-memory preferences already hold the values
        // for the next isTokenValid.
        editor.apply();
    }

    /**
     * 检查token是否有效
     *
     * @param type
     * @return true为有效，false为无效
     */
    public final boolean isTokenValid(int type) {
        // 获取缓存token
        String token = preferences.getString(tokenKey(type), "");
        // An empty or missing token counts as invalid without reading the time entries.
        if (!TextUtils.isEmpty(token)) {
            long lastTokenTime = preferences.getLong(tokenLastTimeKey(type), 0);
            // Example: saved at 1,000,000 ms with a period of 7,200 s gives 1,000,000 + 7,200,000
            // − 60,000 = 8,140,000, so the token counts as expired one minute early. Missing
            // entries default to 0 and give −60,000, which is always invalid.
            long tokenValidPeriod = preferences.getLong(tokenValidPeriodKey(type), 0);
            //在有效期内
            return lastTokenTime + tokenValidPeriod * 1000 - 60 * 1000 > System.currentTimeMillis();
        } else {
            return false;
        }
    }

    /**
     * 获取token，无缓存
     *
     * @param subscriber
     * @param type
     */
    public final void fetchToken(RxSubscriber<MallTokenResponse> subscriber, int type) {
        // A new RxManager is used for each fetch and is not kept after this method returns.
        RxManager rxManager = new RxManager();
        Observable observable = null;
        switch (type) {
            // Type 0 makes no request: it wraps the session's access token, with expires as the
            // period. Without one, the token field stays at its default and onSuccess reports null
            // when that default is empty.
            case 0:
                MallTokenResponse tokenResponse = new MallTokenResponse();
                UserToken token = ZZEContext.getInstance().getToken();
                if (token != null && !TextUtils.isEmpty(token.accessToken)) {
                    tokenResponse.token = token.accessToken;
                    tokenResponse.tokenValidPeriod = token.expires;
                }
                observable = RxSchedule.just(tokenResponse);
                break;
            case 5:
                observable = HttpManager.getInstance().createService(ExpressApiService.class).getTicket();
                break;
            case 4:
                observable = HttpManager.getInstance().createService(SecondaryApiService.class).getTicket();
                break;
        }
        // Any type other than 0, 4 or 5 subscribes to nothing, so the listener is never called.
        if (observable != null) {
            rxManager.subscribe(observable, subscriber);
        }
    }

    /**
     * 通知所有监听器
     *
     * @param listener
     * @param token
     */
    public final void notifyListener(OnGetTokenListener listener, String token) {
        // A null listener makes the notification a no-op.
        if (listener != null) {
            listener.onToken(token);
        }
    }

    @Override
    public void logout() {
        // Runs on logout through AppModel.
        clearAllTokens();
    }

    @Override
    public void clearCache() {

    }

    /**
     * 登出后，将所有缓存清空
     */
    public final void clearAllTokens() {
        // Clears every type this class can fetch, then the HTTP cookies, so the next getToken for
        // any type must fetch again.
        clearToken(0);
        clearToken(4);
        clearToken(5);
        HttpManager.getInstance().clearCookies();
    }

    /**
     * 清空某个类型缓存
     *
     * @param type
     */
    public final void clearToken(int type) {
        //从缓存中移除token
        SharedPreferences.Editor editor = preferences.edit();
        // Removing all three entries makes isTokenValid return false for this type.
        editor.remove(tokenKey(type));
        editor.remove(tokenValidPeriodKey(type));
        editor.remove(tokenLastTimeKey(type));
        editor.apply();
    }
}
