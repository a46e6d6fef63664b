package com.ixdetec.bqmmplugin.rc.baseframe.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the BQMM emoji SDK's screen base (vendor SDK, not served): builds the content view,
 * then the views, then loads, as its screens expect.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initViews();
        loadData();
    }

    public void initContentView() {
    }

    public void initViews() {
    }

    public void loadData() {
    }
}
