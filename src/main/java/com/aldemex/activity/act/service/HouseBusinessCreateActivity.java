/*
 * Shows a form for a new property listing with name and phone fields and a share toggle. The
 * toggle flips shareSwitchOn and swaps the switch image; the right-button handler is empty.
 */
package com.aldemex.activity.act.service;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;

/**
 * <房产经济>
 */
public class HouseBusinessCreateActivity extends BaseActivity {

    private EditText nameEdit;
    private EditText phoneEdit;
    /**
     * Starts on, which matches the first click setting the switch_off image.
     */
    private boolean shareSwitchOn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_house_business_create);
        setTitle(getString(R.string.title_house_business));
        setRightBtnText(getString(R.string.btn_submit));
        nameEdit = (EditText) findViewById(R.id.name);
        phoneEdit = (EditText) findViewById(R.id.phone);
    }

    @Override
    public void onRightBtnClick(View v) {
    }

    /**
     * The click handler gets the view as an ImageView, so the view that calls it must be one.
     */
    public void onShareSwitchClick(View v) {
        ImageView imageView = (ImageView) v;
        shareSwitchOn = !shareSwitchOn;
        imageView.setImageResource(shareSwitchOn ? R.mipmap.switch_on : R.mipmap.switch_off);
    }

}
