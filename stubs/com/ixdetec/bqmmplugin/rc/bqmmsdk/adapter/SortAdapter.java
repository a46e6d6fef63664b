package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the BQMM emoji SDK's package-sort rows (vendor SDK, not served): one row per package, its name. */
public class SortAdapter extends BaseAdapter {

    private final Context context;
    private final List<EmojiPackage> packages = new ArrayList<>();

    public SortAdapter(List<EmojiPackage> packages, Context context) {
        this.context = context;
        this.packages.addAll(packages);
    }

    public void setPackages(List<EmojiPackage> packages) {
        this.packages.clear();
        this.packages.addAll(packages);
        notifyDataSetChanged();
    }

    /** The packages in the order shown. */
    public List<EmojiPackage> getPackages() {
        return new ArrayList<>(packages);
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public EmojiPackage getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setText(packages.get(position).getPackageName());
        return row;
    }
}
