package com.aldemex.activity;

import android.app.Activity;

import com.aldemex.activity.dao.SharedPreferenceDao;

import org.json.JSONObject;

/** Where the older screens go on a warning from the server: a token no longer valid signs out to LoginAct. */
public class ActivityNavigator {
    private static final ActivityNavigator INSTANCE = new ActivityNavigator();

    public static ActivityNavigator getInstance() {
        return INSTANCE;
    }

    /** True when the reply ({"code","error"}) was an authorization warning and was handled here. */
    public boolean handleAuthWarn(Activity activity, String resStr) {
        int code;
        try {
            code = new JSONObject(resStr).optInt("code");
        } catch (Exception e) {
            return false;
        }
        if (code != 401) {
            return false;
        }
        SharedPreferenceDao.getInstance(activity).logout(activity);
        return true;
    }

    /** A user whose house is still being verified confirms it (by one of the owner's phones on record). */
    public void openNoticeAuth(Activity activity) {
        activity.startActivity(new android.content.Intent(activity,
                com.aldemex.activity.module.user.mine.HouseVerifyActivity.class));
    }
}
