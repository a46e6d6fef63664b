// Stand-in for bm PhotoView (com.bm.photoview, not served): an ImageView whose enable() turns on
// its zoom gestures. Called members only; this stand-in shows the picture unzoomed.
package com.bm.library;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean enabled;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void enable() {
        enabled = true;
    }
}
