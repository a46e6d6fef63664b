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

        LinearLayout title = new LinearLayout(context);
        Map<String, Integer> titleIds = new HashMap<>();
        LinearLayout back = new LinearLayout(context);
        TextView backText = new TextView(context);
        backText.setText("返回");
        back.addView(backText);
        title.addView(with(back, "titleViewButtonBack", titleIds));
        title.addView(with(new TextView(context), "titleViewTextViewText", titleIds));
        TextView sort = new TextView(context);
        sort.setVisibility(View.GONE);
        title.addView(with(sort, "titleViewTextViewSort", titleIds));
        title.setTag(titleIds);
        root.addView(with(title, "sortTitleView", ids));

        root.addView(with(new TextView(context), "sortTextViewTip", ids));
        DragSortListView list = new DragSortListView(context);
        list.setVisibility(View.GONE);
        root.addView(with(list, "sortDragSortListView", ids),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.setTag(ids);
        return root;
    }

    private static View with(View view, String name, Map<String, Integer> ids) {
        view.setId(View.generateViewId());
        ids.put(name, view.getId());
        return view;
    }
}
