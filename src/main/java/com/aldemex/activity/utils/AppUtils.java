package com.aldemex.activity.utils;

import android.content.Context;
import android.content.Intent;

/** Opens the older version's pages by name ("main": its home). */
public class AppUtils {

    public static void gotoPage(Context context, String page) {
        if ("main".equals(page)) {
            Intent intent = new Intent().setClassName(context, "com.aldemex.activity.act.home.MainActivity");
            context.startActivity(intent);
        }
    }
}
