/*
 * Screen for publishing a community item. onCreate inflates the layout and sets up the title bar,
 * whose right-hand text button is registered to this activity's onClick. Tapping that button shows
 * a long, centred toast with a tip text and an icon.
 */
package com.aldemex.activity.act.community;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;

public class ComuPulishIsseAct extends BaseActivity implements View.OnClickListener{


    /**
     * The base-class right-button hook is left empty; taps on btn_right reach onClick instead,
     * through the listener set in initTitleBar.
     */
    @Override
    public void onRightBtnClick(View view) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
                showPublishSuccessToast();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_comu_isse_pulish);
        initTitleBar();
    }

    /**
     * 初始化titlebar
     */
    private void initTitleBar(){
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.comu_title_publish_isse));

        TextView tvRight = (TextView) findViewById(R.id.btn_right);
        tvRight.setText(getResources().getString(R.string.comu_isse_pulish));
        tvRight.setTextColor(getResources().getColor(R.color.commonTopYellow));
        // Registering this activity as listener routes the tap to onClick, whose btn_right case
        // shows the toast.
        tvRight.setOnClickListener(this);
    }

    /**
     * 发布成功后的提示
     */
    private void showPublishSuccessToast(){
        Toast myToast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.comu_publish_successornot_tip),
                Toast.LENGTH_LONG);
        myToast.setGravity(Gravity.CENTER, 0, 0);
        // Toast.getView can return null for plain text toasts on newer Android versions, so the
        // icon is only inserted when a layout exists.
        LinearLayout aToastLayout = (LinearLayout) myToast.getView();
        ImageView success = new ImageView(getApplicationContext());
        success.setImageResource(R.mipmap.community_post_agree);
        if (aToastLayout != null) {
            // Index 0 puts the icon before the tip text inside the toast's layout.
            aToastLayout.addView(success, 0);
        }
        myToast.show();
    }
}
