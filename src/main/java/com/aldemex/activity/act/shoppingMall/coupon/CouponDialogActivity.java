/*
 * Pops up a coupon offer whose text comes from the launching intent, and lets the user claim it.
 * start2 packs tips, release batch and a data string into extras, and getBundleExtras reads them
 * back before initViewsAndEvents builds the views and shows the tips. Tapping the claim button
 * sends data through CouponManager.requestCoupon; a reply with data switches the dialog to a
 * result view with a win or miss picture, a title and content. The close button just finishes the
 * activity.
 */
package com.aldemex.activity.act.shoppingMall.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.data.CouponManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.response.CouponWinResponse;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.varyview.IInteractorView;
import com.aldemex.libvanke.view.RoundedImageView;

/**
 * 优惠卷中奖结果
 */
public class CouponDialogActivity extends BaseActivity implements View.OnClickListener, IInteractorView {

    private RoundedImageView imageView;
    private TextView contentView;
    private TextView titleView;
    private TextView getCouponButton;
    private ImageButton closeButton;
    /**
     * Shown in tvContent as soon as the views are built, before any request is made.
     */
    private String tips;
    private String releaseBatch;
    /**
     * Payload sent with the claim request; when empty, the claim button does nothing.
     */
    private String data;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 开始
     */
    public static void start2(Context context, String tips, String releaseBatch, String data) {
        // These three keys must match the ones getBundleExtras reads.
        Intent intent = new Intent(context, CouponDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tips", tips);
        bundle.putString("release_batch", releaseBatch);
        bundle.putString("data", data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initViews() {
        imageView = (RoundedImageView) findViewById(R.id.imageView);
        contentView = (TextView) findViewById(R.id.tvContent);
        titleView = (TextView) findViewById(R.id.tvTitle);
        getCouponButton = (TextView) findViewById(R.id.btnGetCoupon);
        closeButton = (ImageButton) findViewById(R.id.imageBtnClose);
        getCouponButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        contentView.setText(tips);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        tips = extras.getString("tips");
        releaseBatch = extras.getString("release_batch");
        data = extras.getString("data");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_transparent_popupwin_new;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGetCoupon:   //领取优惠券
                // Empty or null data stops the click here, so no request is made and the dialog
                // stays open.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                requestCoupon();
                break;
            case R.id.imageBtnClose:
                finish();
                break;
        }

    }

    /**
     * 请求优惠券
     */
    private void requestCoupon() {
        CouponManager.getInstance().requestCoupon(mRxManager, data, new RxSubscriber() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResultNew) o);
            }

            protected void handleResult(HttpResultNew<CouponWinResponse> result) {
                // A reply without data leaves the offer view unchanged, with the claim button
                // still visible.
                if (result.getData() == null) {
                    return;
                }
                CouponWinResponse response = result.getData();
                String title = response.getTitle();
                String content = response.getContent();
                // This flag picks between win and miss styling in showResult.
                boolean isAchieved = response.isIs_achieved();
                showResult(isAchieved, title, content);
            }

            @Override
            public void onFail(Throwable ex) {

            }
        });
    }


    /**
     * 显示中奖结果
     *
     * @param win （是否中奖了）
     * @param str 中奖结果（优惠的内容）
     */
    private void showResult(final boolean win, final String title, final String str) {
        // The new thread only posts the view updates back through runOnUiThread, so every view
        // change below still runs on the main thread.
        new Thread() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The win picture is the default; the miss branch swaps in
                        // alert_pic_coupon3 and a different title color.
                        int resId = R.mipmap.alert_pic_coupon2;
                        if (win) {
                            resId = R.mipmap.alert_pic_coupon2;
                            titleView.setTextColor(getResources().getColor(R.color.V4_F13));
                        } else {
                            resId = R.mipmap.alert_pic_coupon3;
                            titleView.setTextColor(getResources().getColor(R.color.V4_F2));
                        }
                        imageView.setImageResource(resId);
                        titleView.setVisibility(View.VISIBLE);
                        titleView.setText(title);
                        contentView.setText(str);
                        // Hiding the claim button ends the flow: after a result is shown, the user
                        // can only close the dialog.
                        getCouponButton.setVisibility(View.GONE);
                    }
                });
            }
        }.start();
    }


}
