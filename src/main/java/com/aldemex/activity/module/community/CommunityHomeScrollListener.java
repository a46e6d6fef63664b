/*
 * Reports whether the home feed has scrolled past the divider row. On each scroll, the first
 * visible position is compared with the fragment's divider index. The listener gets 1 when that
 * position is after the divider and 0 when it is at or before it.
 */
package com.aldemex.activity.module.community;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CommunityHomeScrollListener extends RecyclerView.OnScrollListener {
    private CommunityHomeFragment fragment;
    private OnChangeIndexListener listener;

    public CommunityHomeScrollListener(CommunityHomeFragment fragment, OnChangeIndexListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes the RecyclerView uses a LinearLayoutManager or a subclass of it.
        LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
        int dividerIndex = fragment.indexOfDivider();
        // Nothing is reported while no item is visible or the fragment has no divider (-1). For
        // example, with the divider at 5, a first visible item of 6 gives 1 and 5 gives 0.
        if (firstVisibleItem > -1 && dividerIndex > -1) {
            if (firstVisibleItem > dividerIndex) {
                if (listener != null) {
                    listener.onIndexChanged(1);
                }
            } else {
                if (listener != null) {
                    listener.onIndexChanged(0);
                }
            }
        }
    }

    public interface OnChangeIndexListener {
        void onIndexChanged(int index);
    }
}
