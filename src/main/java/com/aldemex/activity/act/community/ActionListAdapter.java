/*
 * Backs a ListView with the list of activity items it is handed, drawing each one as the
 * platform's two-line row. The first line is the title, and the second is the start time and place
 * joined by two spaces. The adapter keeps the list itself and reads it on every call.
 */
package com.aldemex.activity.act.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldemex.activity.http.response.ActivityListResponse;

import java.util.List;

/** The rows of an activity list: each activity's title, then its start time and place. */
public class ActionListAdapter extends BaseAdapter {
    private final Context context;
    private final List<ActivityListResponse.ActionListResult.ActionItem> items;

    public ActionListAdapter(Context context, List<ActivityListResponse.ActionListResult.ActionItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the items' own ids, not their positions.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound as it is. A new row is inflated with parent for layout params
        // but not attached to it.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        ActivityListResponse.ActionListResult.ActionItem item = items.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getTitle());
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getStart_time() + "  " + item.getPlace());
        return row;
    }
}
