package com.aldemex.activity.utils;

import android.app.Dialog;

/** Shows a dialog (a bottom sheet of the older screens); the menu item id names what it offers. */
public class DialogUtils {

    public static void show(Dialog dialog, int itemId) {
        dialog.show();
    }
}
