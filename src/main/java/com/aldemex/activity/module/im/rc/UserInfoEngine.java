/*
 * Looks up a user's name and avatar by IM id from the backend and hands the result, as a UserInfo,
 * to the single listener set on the shared instance. Each fetchUserInfo call starts its own
 * request. The result goes to whichever listener is set when the response arrives.
 */
package com.aldemex.activity.module.im.rc;

import android.net.Uri;

import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.oldResponse.IMUser;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import io.rong.imlib.model.UserInfo;

/**
 * Fetches an IM user's name and avatar from the backend and hands them to its listener.
 */
public class UserInfoEngine {
    private static final UserInfoEngine INSTANCE = new UserInfoEngine();
    /**
     * Only one listener is held: setting another replaces it, and setting null stops delivery.
     */
    private UserInfoListener listener;

    public interface UserInfoListener {
        void onUserInfoLoaded(UserInfo userInfo);
    }

    public static UserInfoEngine getInstance() {
        return INSTANCE;
    }

    public void setListener(UserInfoListener listener) {
        this.listener = listener;
    }

    public void fetchUserInfo(final String imId) {
        UserApiService service = HttpManager.getInstance().create(UserApiService.class);
        App.getInstance().getRxManager().subscribe(service.getImUser(imId), new RxSubscriber<HttpResultNew<IMUser>>() {
            @Override
            protected void onSuccess(HttpResultNew<IMUser> result) {
                // A null result, null data or no listener ends the call without notifying anyone.
                // Failures are also dropped without a word, since the toast is turned off.
                IMUser user = result == null ? null : result.getData();
                if (user != null && listener != null) {
                    String avatar = user.getAvatarUrl();
                    // The UserInfo keeps the requested imId, not an id from the response. A null
                    // avatar URL gives a null portrait instead of being parsed.
                    listener.onUserInfoLoaded(new UserInfo(imId, user.getName(), avatar == null ? null : Uri.parse(avatar)));
                }
            }

            @Override
            protected void onFail(Throwable e) {
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        });
    }
}
