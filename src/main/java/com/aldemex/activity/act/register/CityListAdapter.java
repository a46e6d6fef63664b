/*
 * Feeds a city list into a list view and maps a side-bar letter to the first matching row. Each
 * row shows the city's name. A row's section is worked out by converting the name to pinyin
 * through CharacterParser and taking the first letter in upper case, or '#' when the conversion
 * gives nothing. getSections returns null, so the letter comes in as a char code. setData swaps
 * the whole list and redraws.
 */
package com.aldemex.activity.act.register;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.aldemex.activity.http.response.RegCityListResponse;
import com.aldemex.activity.module.im.server.pinyin.CharacterParser;

import java.util.List;

/** The city picker's rows (the city names); the side bar's letters find the first city of each. */
public class CityListAdapter extends BaseAdapter implements SectionIndexer {
    private final Context context;
    private List<RegCityListResponse.City> data;

    public CityListAdapter(Context context, List<RegCityListResponse.City> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<RegCityListResponse.City> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null, because a null list from the constructor or setData throws
        // here.
        return data.size();
    }

    @Override
    public RegCityListResponse.City getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; any other view is replaced by a
        // fresh row from BuildingListAdapter.row, so the cast cannot fail.
        TextView view = convertView instanceof TextView ? (TextView) convertView : BuildingListAdapter.row(context);
        view.setText(data.get(position).getName());
        return view;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /** The first city whose name's pinyin starts with the letter (-1 when none). */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < data.size(); i++) {
            // This is a linear scan comparing char codes, so 'a' and 'A' both find the first city
            // whose pinyin starts with 'A'. Each step reruns the pinyin conversion.
            if (getSectionForPosition(i) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String pinyin = CharacterParser.getInstance().getSelling(data.get(position).getName());
        // A null or empty pinyin puts the city under '#'.
        return pinyin == null || pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
    }
}
