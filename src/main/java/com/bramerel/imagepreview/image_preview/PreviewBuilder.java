/*
 * Collects status, fit and gravity through chained setters, starting from VIEW, HORIZONTAL and
 * CENTER. build passes the current values to a new Preview, so each build reflects the setters
 * called before it.
 */
package com.bramerel.imagepreview.image_preview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Sets up a {@link Preview} for the pictures shown in a RecyclerView or in a list of views.
 */
public class PreviewBuilder {
    private IPreview.STATUS status = IPreview.STATUS.VIEW;
    private IPreview.Fit fit = IPreview.Fit.HORIZONTAL;
    private int gravity = Gravity.CENTER;

    public PreviewBuilder with(RecyclerView recyclerView, Activity activity) {
        return this;
    }

    public PreviewBuilder with(List<View> views, Activity activity) {
        return this;
    }

    public PreviewBuilder status(IPreview.STATUS status) {
        this.status = status;
        return this;
    }

    public PreviewBuilder fit(IPreview.Fit fit) {
        this.fit = fit;
        return this;
    }

    public PreviewBuilder gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Later setter calls do not change a Preview already built, since it keeps these values in
     * final fields.
     */
    public Preview build() {
        return new Preview(status, fit, gravity);
    }
}
