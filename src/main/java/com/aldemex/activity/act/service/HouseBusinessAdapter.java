/*
 * An adapter whose item list starts empty, and none of its methods adds an item. getCount
 * therefore returns 0 and the list view shows no rows.
 */
package com.aldemex.activity.act.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** The house-agency list's rows; the screen loads none, so the list starts empty. */
public class HouseBusinessAdapter extends BaseAdapter {
    private final Context context;
    private final List<Object> items = new ArrayList<>();

    public HouseBusinessAdapter(Context context) {
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is a blank View with no content, reused when one is recycled.
        return convertView != null ? convertView : new View(context);
    }
}
