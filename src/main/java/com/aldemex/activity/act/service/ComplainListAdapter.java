/*
 * Shows complaints in the platform's two-line list row, with the content on top and the creation
 * time below. Rows are inflated once and then reused. The adapter keeps the caller's list
 * reference, so changes to that list show after notifyDataSetChanged.
 */
package com.aldemex.activity.act.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldemex.activity.http.response.GetServiceComplainListResponse;

import java.util.List;

/** The complaint list's rows: the complaint's text and its time. */
public class ComplainListAdapter extends BaseAdapter {
    private final Context context;
    private final List<GetServiceComplainListResponse.Result> list;

    public ComplainListAdapter(Context context, List<GetServiceComplainListResponse.Result> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // simple_list_item_2 supplies the text1 and text2 views filled below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        GetServiceComplainListResponse.Result item = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getContent());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getCreated_at());
        return convertView;
    }
}
