// Stand-in for RecyclerViewPager (com.lsjwzh.widget.recyclerviewpager; jcenter only): a RecyclerView
// that settles on one page at a time and tells its listeners when the page changes.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class RecyclerViewPager extends RecyclerView {
    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> listeners = new ArrayList<>();
    private int currentPosition;
    private boolean singlePageFling = true;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != SCROLL_STATE_IDLE || getLayoutManager() == null) return;
                android.view.View snapped = snapHelper.findSnapView(getLayoutManager());
                if (snapped == null) return;
                int position = getChildAdapterPosition(snapped);
                if (position != NO_POSITION && position != currentPosition) {
                    int old = currentPosition;
                    currentPosition = position;
                    for (OnPageChangedListener l : new ArrayList<>(listeners)) l.OnPageChanged(old, position);
                }
            }
        });
    }

    /** With single-page fling a fling moves at most one page, which the snap helper already does. */
    public void setSinglePageFling(boolean singlePageFling) {
        this.singlePageFling = singlePageFling;
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangedListener(OnPageChangedListener listener) {
        listeners.remove(listener);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
