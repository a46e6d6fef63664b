/*
 * Shows a list of property listings through HouseBusinessAdapter and opens the create form when
 * onHouseBusinessClick is triggered. The right-button handler is empty.
 */
package com.aldemex.activity.act.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;

/**
 * <房产经济列表>
 */
public class HouseBusinessListActivity extends BaseActivity {

    private ListView listView;
    private HouseBusinessAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_house_business_list);
        listView = (ListView) findViewById(R.id.listView);
        adapter = new HouseBusinessAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onRightBtnClick(View v) {
    }

    /**
     * Starts the create screen without extras and without waiting for a result, so this list is
     * not told of new entries.
     */
    public void onHouseBusinessClick(View v) {
        Intent i = new Intent(this, HouseBusinessCreateActivity.class);
        startActivity(i);
    }
}
