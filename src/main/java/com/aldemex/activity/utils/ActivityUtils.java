package com.aldemex.activity.utils;

import android.app.Activity;

/** Closes the screens stacked up to and including the given one (the page opened from it stays on top). */
public class ActivityUtils {

    /** Back to the home, the screens above it closed. */
    public static void backToMain(Activity activity) {
        AppUtils.gotoPage(activity, "main");
    }

    public static void finishActivities(Activity activity) {
        activity.finishAffinity();
    }
}
