/*
 * Shows the user's complaints screen, whose only wired action is the publish complaint row.
 * Tapping the row opens the publish screen, and this screen stays on the back stack.
 */
package com.aldemex.activity.act.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;

/**
 * 我的投诉界面：包含发起投诉入口
 */
public class MineFeedbackAct extends BaseActivity implements View.OnClickListener {
    //去发起投诉界面
    private void gotoPublishFeedback() {
        Intent intent = new Intent(this, MinePublishFeedbackAct.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the publish row is registered with this listener, so any other id goes to default
        // and does nothing; putting default first does not change which case matches.
        switch (v.getId()) {
            default:
                break;
            //进入发起投诉界面
            case R.id.rlPublishFeedback:
                gotoPublishFeedback();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_feedback);
        ((TextView)findViewById(R.id.tv_title)).setText(getResources().getString(R.string.mine_feedback));
        // Routes taps on the row to onClick.
        findViewById(R.id.rlPublishFeedback).setOnClickListener(this);
    }

    @Override
    public void onRightBtnClick(View v) {

    }

}
