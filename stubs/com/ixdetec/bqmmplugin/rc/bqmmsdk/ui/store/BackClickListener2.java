package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.app.Activity;
import android.view.View;

/** Stand-in for the BQMM emoji SDK's title-bar back button (vendor SDK, not served): closes its screen. */
public class BackClickListener2 implements View.OnClickListener {

    private final Activity activity;

    public BackClickListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
