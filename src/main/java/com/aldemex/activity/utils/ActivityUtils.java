package com.aldemex.activity.utils;

import android.app.Activity;

/** Closes the screens stacked up to and including the given one (the page opened from it stays on top). */
public class ActivityUtils {

    public static void finishActivities(Activity activity) {
        activity.finishAffinity();
    }
}
