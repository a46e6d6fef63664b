package com.aldemex.activity.utils;

import android.app.Dialog;

import com.cocosw.bottomsheet.BottomSheet;

import com.aldemex.libvanke.util.ToastUtils;

/** Shows a dialog (a bottom sheet of the older screens); the menu item id names what it offers. */
public class DialogUtils {

    public static void show(Dialog dialog, int itemId) {
        dialog.show();
    }

    /** Gives a bottom sheet's menu item another title (before it is shown). */
    public static void showBottomSheet(BottomSheet sheet, int itemId, String title) {
        sheet.getMenu().findItem(itemId).setTitle(title);
    }

    /** An error with no screen at hand (the older captcha sender's): its message as a toast. */
    public static void showError(String title, String message) {
        ToastUtils.getInstance().show(message);
    }
}
