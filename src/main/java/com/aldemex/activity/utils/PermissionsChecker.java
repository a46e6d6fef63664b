/*
 * One check over a list of runtime permissions, each tested with ContextCompat against the context
 * kept at construction.
 */
package com.aldemex.activity.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Tells whether any of the given permissions is not granted yet. */
public class PermissionsChecker {
    private final Context context;

    public PermissionsChecker(Context context) {
        // Keeps the application context, so a checker made from an activity does not hold on to
        // that activity.
        this.context = context.getApplicationContext();
    }

    public boolean lacksPermissions(String... permissions) {
        // Returns at the first permission not granted; with no permissions passed the loop is
        // empty and the answer is false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
