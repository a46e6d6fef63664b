/*
 * A popup that shows a one-time tip after an evaluation. It picks its image and text from the type
 * extra: 0 for praise, any other value for criticism. Tapping the backdrop or the close button
 * finishes it.
 */
package com.aldemex.activity.module.property.servicemember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.utils.AppUtils;

public class EvaluateMemberOnceTipActivity extends BaseCommonActivity implements View.OnClickListener {

    /**
     * Compared only with 0, so every other value selects the criticism image and text.
     */
    public int evaluateType = 0;

    public CoordinatorLayout rootLayout;
    public RelativeLayout contentLayout;
    public ImageButton closeButton;
    public ImageView tipImage;
    public TextView tipText;


    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        this.evaluateType = extras.getInt("type");
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.act_evaluate_member_once_popuwin;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        rootLayout = (CoordinatorLayout) findViewById(R.id.root_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        closeButton = (ImageButton) findViewById(R.id.close_image_btn);
        tipImage = (ImageView) findViewById(R.id.tip_img);
        tipText = (TextView) findViewById(R.id.tip_tv);

        bindClickListeners();

        // Runs after the views are found in this same method, so tipImage and tipText are never
        // null here.
        if (evaluateType == 0) {
            tipImage.setImageResource(R.mipmap.st_like_default);
            tipText.setText(getResources().getString(R.string.prise_once_tips));
        } else {
            tipImage.setImageResource(R.mipmap.st_hate_default);
            tipText.setText(getResources().getString(R.string.critical_once_tips));
        }
    }

    private void bindClickListeners() {
        // contentLayout gets a listener but has no case in onClick. A tap on the card is taken
        // there without closing, while a tap on the backdrop closes the popup.
        rootLayout.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideSoftInput(this);
        super.onBackPressed();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_layout:
            case R.id.close_image_btn:
                finish();
                break;
        }
    }


    /**
     * The type extra written here is the value read back in getBundleExtras.
     */
    public static void launch(Context context, int evaluateType) {
        Intent intent = new Intent(context, EvaluateMemberOnceTipActivity.class);
        intent.putExtra("type", evaluateType);
        context.startActivity(intent);
    }


    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    @Override
    public boolean isStatusBarCustom() {
        return false;
    }
}
