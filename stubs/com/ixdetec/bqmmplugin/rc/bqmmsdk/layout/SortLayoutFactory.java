package com.ixdetec.bqmmplugin.rc.bqmmsdk.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.dragsort.DragSortListView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the BQMM emoji SDK's code-built package-sort page (vendor SDK, not served): a title bar
 * (back, title, sort button) over a tip and the drag-sort list; each view's id is in the tag maps.
 */
public class SortLayoutFactory {

    public static View create(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Map<String, Integer> ids = new HashMap<>();

        Map<String, Integer> titleIds = new HashMap<>();
        LinearLayout title = LayoutFactory.titleBar(context, titleIds);
        title.addView(LayoutFactory.with(new TextView(context), "titleViewTextViewText", titleIds));
        TextView sort = new TextView(context);
        sort.setVisibility(View.GONE);
        title.addView(LayoutFactory.with(sort, "titleViewTextViewSort", titleIds));
        title.setTag(titleIds);
        root.addView(LayoutFactory.with(title, "sortTitleView", ids));

        root.addView(LayoutFactory.with(new TextView(context), "sortTextViewTip", ids));
        DragSortListView list = new DragSortListView(context);
        list.setVisibility(View.GONE);
        root.addView(LayoutFactory.with(list, "sortDragSortListView", ids),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.setTag(ids);
        return root;
    }
}
