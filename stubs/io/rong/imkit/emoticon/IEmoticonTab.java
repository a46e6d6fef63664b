// Stand-in for RongCloud IM kit's IEmoticonTab (io.rong.imkit.emoticon; RongCloud repository only),
// in the form the app's emotion tab implements: one tab of the input bar's emoticon board, its icon
// and the pager it shows.
package io.rong.imkit.emoticon;

import android.content.Context;
import android.view.View;

public interface IEmoticonTab {
    /** Told how much taller than the board the tab's page wants to be. */
    interface ResizeCallback {
        void resize(int delta);
    }

    String getTabIconUrl();

    View obtainTabPager(Context context, ResizeCallback resizeCallback, String targetId);

    void onTableSelected(int position);
}
