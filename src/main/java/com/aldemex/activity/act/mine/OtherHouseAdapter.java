/*
 * Backs a list of the user's other houses, one row per house in the list it is handed, using the
 * adp_item_mine_set_mainhouse layout. Each row shows the identity as a display name from
 * IdentityUtils, then the project name and the house name. The list is kept as passed and read on
 * every call.
 */
package com.aldemex.activity.act.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.utils.IdentityUtils;

import java.util.List;

/** The user's houses but the main one: identity, project and house name per row. */
public class OtherHouseAdapter extends BaseAdapter {
    private final List<GetMeHouseResponse.Result> houses;
    private final Context context;

    public OtherHouseAdapter(List<GetMeHouseResponse.Result> houses, Context context) {
        this.houses = houses;
        this.context = context;
    }

    @Override
    public int getCount() {
        return houses.size();
    }

    @Override
    public Object getItem(int position) {
        return houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound, not inflated again. A new row is inflated against parent
        // without being attached.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.adp_item_mine_set_mainhouse, parent, false);
        GetMeHouseResponse.Result house = houses.get(position);
        ((TextView) view.findViewById(R.id.tvMyRole)).setText(IdentityUtils.getName(house.getIdentity()));
        ((TextView) view.findViewById(R.id.tvMyProjectName)).setText(house.getProject_name());
        ((TextView) view.findViewById(R.id.tvMyHouseName)).setText(house.getName());
        return view;
    }
}
