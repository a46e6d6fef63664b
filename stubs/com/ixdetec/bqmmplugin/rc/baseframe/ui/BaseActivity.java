package com.ixdetec.bqmmplugin.rc.baseframe.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the BQMM emoji SDK's screen base (vendor SDK, not served): builds the content view,
 * then the views, then loads, as its screens expect (the older screens' steps: layout, then data, whose
 * base step sets up the views).
 */
public class BaseActivity extends Activity {

    protected Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initViews();
        loadData();
        initLayout();
        initData();
    }

    public void initLayout() {
    }

    public void initData() {
        initView();
    }

    public void initView() {
    }

    public void initContentView() {
    }

    public void initViews() {
    }

    public void loadData() {
    }
}
