// Stand-in for the Kace runtime's KaceViewUtils (com.kanyun.kace; not on Maven Central): finds a
// view by id under a root and casts it to the requested class.
package com.kanyun.kace;

import android.view.View;

public final class KaceViewUtils {
    private KaceViewUtils() {
    }

    public static <T extends View> T findViewById(View root, int id, Class<T> viewClass) {
        if (root == null) return null;
        View view = root.findViewById(id);
        return view == null ? null : viewClass.cast(view);
    }
}
