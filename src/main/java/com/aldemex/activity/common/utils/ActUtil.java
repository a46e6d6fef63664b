/*
 * Static helpers that start the login, main and help screens, check the login state before running
 * a callback, and look up views by id with an unchecked generic cast. Each navigation method
 * builds an explicit Intent for a fixed activity class, adds any extras or flags it needs, and
 * starts it from the given Context.
 */
package com.aldemex.activity.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.aldemex.Callback;
import com.aldemex.activity.common.authManager.AuthWarnManager;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.SplashNewAct;
import com.aldemex.activity.module.main.NewMainActivity;
import com.aldemex.activity.module.plus.login.NewLoginActivity;
import com.aldemex.activity.six.activity.LoginActivity;
import com.aldemex.activity.six.activity.MainActivity;

public class ActUtil {

    /**
     * Inside NewMainActivity the new login screen opens directly. From anywhere else,
     * NewMainActivity is opened with the extra "flag" = "login" instead.
     */
    public static void navigateToLoginPage(Context context) {
        if (context instanceof NewMainActivity) {
            context.startActivity(new Intent(context, NewLoginActivity.class));
            return;
        }
        Intent mainIntent = new Intent(context, NewMainActivity.class);
        mainIntent.putExtra("flag", "login");
        context.startActivity(mainIntent);
    }

    /**
     * When nobody is logged in, the auth warning is shown with requestCode and callback is not
     * invoked. Otherwise callback.onResult receives null straight away.
     */
    public static void checkLoginWithCode(Activity activity, int requestCode, Callback callback) {
        if (!ZZEContext.getInstance().isLoggedIn()) {
            AuthWarnManager.showAuthWarn(activity, requestCode);
        } else {
            callback.onResult(null);
        }
    }

    public static void checkLogin(Activity activity, Callback callback) {
        // Uses the fixed request code 3 for the auth warning.
        checkLoginWithCode(activity, 3, callback);
    }

    /**
     * Searches only below the window's content root and returns null when the id is absent. The
     * cast is unchecked, so a wrong T fails with ClassCastException at the caller's assignment,
     * not here.
     */
    public static <T extends View> T findViewInActivity(Activity activity, int resId) {
        return (T) activity
                .findViewById(android.R.id.content)
                .findViewById(resId);
    }

    public static <T extends View> T findViewInDialog(Dialog dialog, int resId) {
        return (T) dialog.findViewById(resId);
    }

    public static <T extends View> T findViewInView(View view, int resId) {
        return (T) view.findViewById(resId);
    }

    public static String getFileProviderAuthority(Context context) {
        // Builds the package name plus ".FileProvider". This must equal the authority the
        // FileProvider is declared with, or URI lookups through it fail.
        return context.getPackageName() + ".FileProvider";
    }

    public static void startLogin(Context context) {
        startLoginWithFlag(context, false);
    }

    public static void startLoginWithFlag(Context context, boolean flag) {
        openLoginActivity(context, flag);
    }

    /**
     * Help is served on a main tab: brings back the running NewMainActivity (CLEAR_TOP) on that tab.
     */
    public static void startHelp(Context context, int tab) {
        Intent intent = new Intent(context, NewMainActivity.class);
        intent.putExtra("tab", tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Only an Activity can start for a result. Any other Context gets a plain start, and no result
     * is ever delivered.
     */
    public static void startMainActivityWithCode(Context context, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(context, MainActivity.class), requestCode);
            return;
        }
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void startMainActivityWithRoute(Context context, int requestCode, String route) {
        Intent intent = new Intent(context, MainActivity.class);
        // The "route" extra is added only when route is non-empty, so the receiver sees no key
        // rather than an empty value.
        if (!TextUtils.isEmpty(route)) {
            intent.putExtra("route", route);
        }
        context.startActivity(intent);
    }

    public static void openLoginActivity(Context context, boolean flag) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a Context that is
        // not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isSplashActivity(Activity activity) {
        return activity instanceof SplashNewAct;
    }

    public static boolean isLoginActivity(Activity activity) {
        return activity instanceof LoginActivity;
    }

    public static void startActivityByClass(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public static void startActivityByClassWithBundle(Context context, Class<?> clazz, Bundle bundle) {
        // All extras in bundle are copied onto the intent first, and the target class is set
        // afterwards.
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, clazz);
        context.startActivity(intent);
    }
}
