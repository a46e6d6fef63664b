/*
 * Shows a house profile with two tabs, basic info and memo. The click handlers set the static
 * currentStyle, switch which page is visible, and repaint the two tab buttons through initBtnView.
 * Because currentStyle is static, a newly created instance paints the tab buttons for the last tab
 * chosen. Page visibility changes only in the click handlers.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;

public class MyHouseProfileActivity extends BaseActivity {

    /** 当前主页面样式 */
    public static int currentStyle = 0;
    private static final int CURRENT_STYLE_BASIC = 0;
    private static final int CURRENT_STYLE_MEMO = 1;

    private TextView mBtnBasic = null;
    private TextView mBtnMemo = null;
    private LinearLayout mPageBasic = null;
    private FrameLayout mPageMemo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhouse_profile);

        initView();
        initData();
    }

    private void initView() {
        mBtnBasic = (TextView)findViewById(R.id.tv_basic);
        mBtnMemo = (TextView)findViewById(R.id.tv_memo);

        mPageBasic = (LinearLayout)findViewById(R.id.ll_profile_basic);
        mPageMemo = (FrameLayout)findViewById(R.id.fl_profile_memo);
    }

    private void initData() {
        initBtnView();
    }

    public void onBackClick(View v) {
        finish();
    }

    private void initBtnView(){
        // 画样式
        if (currentStyle == CURRENT_STYLE_BASIC) {
            mBtnBasic.setBackgroundResource(R.drawable.left_filled);
            mBtnBasic.setTextColor(getResources().getColor(R.color.text_white));
            mBtnMemo.setBackgroundResource(R.drawable.right_empty);
            mBtnMemo.setTextColor(getResources().getColor(R.color.text_light_orange));
        } else {
            mBtnBasic.setBackgroundResource(R.drawable.left_empty);
            mBtnBasic.setTextColor(getResources().getColor(R.color.text_light_orange));
            mBtnMemo.setBackgroundResource(R.drawable.right_filled);
            mBtnMemo.setTextColor(getResources().getColor(R.color.text_white));
        }
    }

    /** 基本信息 */
    public void onClickBasic(View v) {
        // The style is set before initData so that initBtnView paints the basic tab as filled.
        currentStyle = CURRENT_STYLE_BASIC;
        mPageBasic.setVisibility(View.VISIBLE);
        mPageMemo.setVisibility(View.GONE);
        initData();
    }

    /** 备忘录 */
    public void onClickMemo(View v) {
        // Same order as onClickBasic: set the style first, then repaint.
        currentStyle = CURRENT_STYLE_MEMO;
        mPageMemo.setVisibility(View.VISIBLE);
        mPageBasic.setVisibility(View.GONE);
        initData();
    }
}
