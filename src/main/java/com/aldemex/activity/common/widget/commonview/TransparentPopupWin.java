/*
 * Shows a coupon message in a dialog that tapping outside does not dismiss. Its button opens the
 * coupon's detail screen, and its close button also finishes the host activity. onCreate inflates
 * the layout, binds the views, and fills the text from tipText and then, if set, from
 * achieveResult and extractResult. The fields must therefore be assigned before the dialog is
 * first shown, and the extract message wins when both exist.
 */
package com.aldemex.activity.common.widget.commonview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.PostCouponAchieveResponse;
import com.aldemex.activity.model.oldResponse.PostExtractCouponResponse;
import com.aldemex.activity.module.shoppingMall.coupon.CouponDetailActivity;

/**
 * 类描述：我的优惠券，弹出层
 */
public class TransparentPopupWin extends AlertDialog implements View.OnClickListener{

    public TextView tvTransparentPopupWin;
    public TextView btnTransparentPopupWin;
    public String tipText;
    public ImageButton imageBtnClose;
    /**
     * Used to start the detail screen and cast to Activity on close, so it must be an Activity.
     */
    public Context context;
    public PostCouponAchieveResponse.ResultBean achieveResult;
    public PostExtractCouponResponse.CouponResult extractResult;
    public String couponItemId;//优惠券详情的item_id

    protected TransparentPopupWin() {
        super(null, 0);
    }

    /**
     * 设置弹出层中的优惠券提示
     * @param result 领取优惠券结果
     */
    public void showAchieveTips(PostCouponAchieveResponse.ResultBean result) {
        // Stored for the detail button; the server tip is shown unless it is an empty string, in
        // which case a message built from price and title is used.
        couponItemId = result.getCoupon_item_id();
        String title = result.getTitle();
        int price = result.getPrice();
        String tips = result.getTips();
        String str = "恭喜你收到了价值" + price + "" + title + "";

        if (tips.equals("")) {
            tips = str;
        }
        tvTransparentPopupWin.setText(tips);
    }

    public void showExtractTips(PostExtractCouponResponse.CouponResult result){
        // Works the same way as showAchieveTips, but for an extract result.
        couponItemId = result.getCoupon_item_id();
        String title = result.getTitle();
        int price = result.getPrice();
        String tips = result.getTips();
        String str = "恭喜你收到了价值" + price + "" + title + "";

        if (tips.equals("")) {
            tips = str;
        }
        tvTransparentPopupWin.setText(tips);
    }

    /**
     * 处理按钮点击
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTransparentPopupWin:
                openCouponDetail(couponItemId);
                break;
            case R.id.imageBtnClose:
                dismiss();
                ((Activity) context).finish();
                break;
            default:
                break;
        }
    }



    /**
     * 初始化接口界面资源
     * @param savedInstanceState 存储view层状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_transparent_popupwin);

        tvTransparentPopupWin = (TextView) findViewById(R.id.tvTransparentPopupWin);
        btnTransparentPopupWin = (TextView) findViewById(R.id.btnTransparentPopupWin);
        imageBtnClose = (ImageButton) findViewById(R.id.imageBtnClose);

        btnTransparentPopupWin.setOnClickListener(this);
        imageBtnClose.setOnClickListener(this);

        tvTransparentPopupWin.setText(tipText);
        setCanceledOnTouchOutside(false);// 点击Dialog外部时不退出

        // Runs after tipText is set, so a result with an item id replaces the plain tip.
        if (achieveResult != null && achieveResult.getCoupon_item_id()!= null){
            showAchieveTips(achieveResult);
        }
        if (extractResult != null && extractResult.getCoupon_item_id() != null){
            showExtractTips(extractResult);
        }
    }


    /**
     * 跳转到优惠券详情界面
     * @param couponItemId 优惠券实例id
     */
    public final void openCouponDetail(String couponItemId) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        // The item id goes under the coupon_id extra and is null if no result was shown.
        intent.putExtra("coupon_id",couponItemId);
        context.startActivity(intent);
    }
}
