/*
 * Sets up a list for postal parcels and then runs the loading path. onCreate builds the list with
 * a PostalParcelAdapter and calls loadData, which hands off to fetchParcels. The adapter's getView
 * inflates one row layout and keeps its three text views in a ViewHolder.
 */
package com.aldemex.activity.act.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;

/**
 * 邮政包裹
 */
public class ServicePostalParcelActivity extends BaseActivity {

    private ListView listView;

    private void initView() {
        listView = (ListView) findViewById(R.id.lvPostalParcel);

        // The adapter is held only by the list, not in a field.
        PostalParcelAdapter adapter = new PostalParcelAdapter();
        listView.setAdapter(adapter);
    }

    private void loadData() {
        fetchParcels();
    }

    private void fetchParcels() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_postal_parcel);

        initView();

        loadData();
    }

    public class PostalParcelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * The first call inflates the row layout and stores a ViewHolder in the view's tag. A
         * recycled view gets its holder back from that tag.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();

                // Inflated with a null parent, so layout params written on the row's root in XML
                // are not applied against the list.
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout
                        .item_service_postalparcel, null);
                holder.numView = (TextView) view.findViewById(R.id.tvPostalNum);
                holder.timeView = (TextView) view.findViewById(R.id.tvPostalTime);
                holder.statusView = (TextView) view.findViewById(R.id.tvStatus);

                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            return null;
        }

        /**
         * Caches the row's number, time and status text views so findViewById runs once per
         * inflated row.
         */
        public class ViewHolder {
            TextView numView;
            TextView timeView;
            TextView statusView;
        }
    }
}
