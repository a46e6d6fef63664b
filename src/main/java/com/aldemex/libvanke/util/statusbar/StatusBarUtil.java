/*
 * Publishes two generated R.id resource ids as static constants so other classes can refer to
 * them.
 */
package com.aldemex.libvanke.util.statusbar;

import com.aldemex.activity.R;

public class StatusBarUtil {
    public static final int statusBarTagId = R.id.status_bar_tag;

    public static final int statusBarOffsetTagId = R.id.status_bar_offset_tag;
}
