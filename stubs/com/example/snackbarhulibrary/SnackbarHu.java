// Stand-in for the unpublished SnackbarHu module (com.example.snackbarhulibrary): a material
// Snackbar whose text colour can be set.
package com.example.snackbarhulibrary;

import android.view.View;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarHu {
    private final Snackbar snackbar;

    private SnackbarHu(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SnackbarHu make(View view, CharSequence text, int duration) {
        return new SnackbarHu(Snackbar.make(view, text, duration));
    }

    public SnackbarHu setTextColor(int color) {
        TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (text != null) text.setTextColor(color);
        return this;
    }

    public View getView() {
        return snackbar.getView();
    }

    public void show() {
        snackbar.show();
    }
}
