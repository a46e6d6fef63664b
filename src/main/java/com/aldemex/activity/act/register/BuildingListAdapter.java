/*
 * Backs the project, building and house pickers with plain text rows built in code, each showing
 * an item's name. The list starts empty and is replaced whole by setData, which tells the view to
 * redraw.
 */
package com.aldemex.activity.act.register;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldemex.activity.http.response.RegProjectsListResponse;

import java.util.ArrayList;
import java.util.List;

/** The rows of the project, building and house pickers: each item's name. */
public class BuildingListAdapter extends BaseAdapter {
    private final Context context;
    private List<RegProjectsListResponse.Result> data = new ArrayList<>();

    public BuildingListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RegProjectsListResponse.Result> data) {
        // The passed list is kept, not copied. notifyDataSetChanged then makes the view read it
        // again.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RegProjectsListResponse.Result getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView can be reused, since row() builds nothing else. Any other recycled view
        // is replaced.
        TextView view = convertView instanceof TextView ? (TextView) convertView : row(context);
        view.setText(data.get(position).getName());
        return view;
    }

    static TextView row(Context context) {
        TextView view = new TextView(context);
        // The padding is 16dp converted to pixels: at density 2.0 that is 32 px on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        // setTextSize(float) takes sp, so the text is 16sp.
        view.setTextSize(16);
        return view;
    }
}
