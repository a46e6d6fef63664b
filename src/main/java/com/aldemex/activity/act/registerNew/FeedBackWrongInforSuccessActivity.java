/*
 * Confirmation screen shown after owner data is reported. It hides the back icon and swallows the
 * first back key press, so the right button, which opens the community home screen, is the visible
 * way forward.
 */
package com.aldemex.activity.act.registerNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.home.MainActivity;

/**
 * 功能描述：业主信息报错成功
 */
public class FeedBackWrongInforSuccessActivity extends BaseActivity {

    private void goToCommunity() {
        //跳转到社区首页
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_wrong_infor_success);
        // The back icon is hidden so the page cannot be left that way.
        View view = findViewById(R.id.iv_back);
        view.setVisibility(View.GONE);
        setRightBtnText("去社区");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the first back press stops default back handling; repeats from a held
        // key go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRightBtnClick(View v) {
        super.onRightBtnClick(v);
        goToCommunity();
    }
}
