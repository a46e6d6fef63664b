package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.dragsort;

import android.content.Context;
import android.widget.ListView;

/**
 * Stand-in for the BQMM emoji SDK's drag-sort list (vendor SDK, not served): a long press picks a row
 * up, the next tap on a row drops it there and hands the move to the drop listener.
 */
public class DragSortListView extends ListView {

    private DropListener dropListener;
    private boolean dragEnabled;
    private int picked = -1;

    public DragSortListView(Context context) {
        super(context);
        setOnItemLongClickListener((parent, view, position, id) -> {
            picked = dragEnabled ? position : -1;
            return dragEnabled;
        });
        setOnItemClickListener((parent, view, position, id) -> {
            if (picked >= 0 && dropListener != null) {
                dropListener.drop(picked, position);
            }
            picked = -1;
        });
    }

    public void setDropListener(DropListener dropListener) {
        this.dropListener = dropListener;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }
}
