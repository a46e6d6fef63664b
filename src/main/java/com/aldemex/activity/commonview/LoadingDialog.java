/*
 * Builds a dialog in the given theme whose only content is a centred ProgressBar. The constructor
 * is private, so create is the way to get one, and the caller still has to show it.
 */
package com.aldemex.activity.commonview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The spinning wait dialog the older screens show during a request.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog create(Context context, int theme) {
        LoadingDialog dialog = new LoadingDialog(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        dialog.setContentView(layout);
        return dialog;
    }
}
