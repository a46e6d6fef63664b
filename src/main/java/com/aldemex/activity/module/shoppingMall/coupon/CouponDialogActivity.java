/*
 * Shows a transparent popup offering a coupon and lets the user claim it. launch packs tips,
 * release batch and data into extras, getBundleExtras reads them back, and initView shows the tips
 * and wires both buttons to onClick. Pressing the claim button posts the data string through
 * CouponManager. On success, coupon type 3 routes to the package URL and closes the activity; any
 * other type rewrites the same popup in place with the result title, content, image and an
 * optional use button. onFail is empty, so a failed request leaves the popup unchanged.
 */
package com.aldemex.activity.module.shoppingMall.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.CouponManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.model.response.CouponWinResponse;
import com.aldemex.libvanke.net.HttpResultNew;

public class CouponDialogActivity extends BaseCommonActivity implements View.OnClickListener {
    private ImageView couponImage;
    private TextView  contentView;
    private TextView  titleView;
    private TextView  getCouponButton;
    private ImageButton closeButton;

    private String couponPackageUrl;
    private int couponType;

    private String tips;
    private String releaseBatch;
    /**
     * Payload posted to claim the coupon; when null or empty the claim button does nothing.
     */
    private String couponData;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // These keys must match the ones written in launch, or the fields stay null.
        this.tips = extras.getString("tips");
        this.releaseBatch = extras.getString("release_batch");
        this.couponData = extras.getString("data");
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_transparent_popupwin_new;
    }

    @Override
    public boolean isStatusBarCustom() {
        return false;
    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        couponImage = (ImageView) findViewById(R.id.imageView);
        contentView = (TextView) findViewById(R.id.tvContent);
        titleView = (TextView) findViewById(R.id.tvTitle);
        getCouponButton = (TextView) findViewById(R.id.btnGetCoupon);
        closeButton = (ImageButton) findViewById(R.id.imageBtnClose);

        // Both buttons share this activity as listener, and onClick tells them apart by view id.
        getCouponButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The popup first shows only the tips text; title, image and content are replaced after a
        // successful claim.
        contentView.setText(tips);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBtnClose:
                finish();
                break;
            case R.id.btnGetCoupon:
                // TextUtils.isEmpty is true for both null and "", so a launch without data leaves
                // the button inert.
                if (TextUtils.isEmpty(couponData)) return;

                requestCoupon();
                break;
        }
    }

    private void requestCoupon() {
        CouponManager.getInstance().postCoupon(mRxManager, couponData, new RxSubscriber<HttpResultNew<CouponWinResponse>>() {
            @Override
            public void onSuccess(HttpResultNew<CouponWinResponse> hrNew) {
                // A response without data changes nothing and keeps the dialog open.
                if (hrNew.getData() == null) return;

                CouponWinResponse data = hrNew.getData();

                String title = data.getTitle();
                String content = data.getContent();
                String route = data.getRoute();
                boolean status = data.isIs_achieved();
                // Type and package URL are stored in fields before the branch so the getters below
                // read the values from this response.
                setCouponType(data.getCoupon_type());
                setCouponPackageUrl( data.getCoupon_package_url());

                // Example: coupon_type 3 opens the package URL and finishes the activity.
                // Coupon_type 1, or any value other than 3, falls through to showPopupOn.
                if (getCouponType() == CouponDialogActivity.TYPE_SINGLE_COUPON) {
                    RouteManager.routeTo(CouponDialogActivity.this, getCouponPackageUrl());
                    CouponDialogActivity.this.finish();
                } else {
                    showPopupOn(status, title, content, route);
                }
            }

            @Override
            public void onFail(Throwable e) { }
        });

    }

    /**
     * Compared against the server's coupon_type to choose between routing away and showing the
     * result popup.
     */
    private static final int TYPE_SINGLE_COUPON = 3;

    /**
     *
     * @param status: 领取成功 or 失败
     * @param title：标题
     * @param content : 内容
     * @param route ： 跳转的地址"
     */
    private void showPopupOn(boolean status, String title, String content, String route) {
        final boolean isAchieved = status;

        // The background thread does no work of its own; every view change is posted back through
        // runOnUiThread, so views are touched only on the UI thread.
        new Thread() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int imagesId;
                        // A claimed coupon gets colour V4_F13 and image alert_pic_coupon2; a
                        // failed one gets V4_F2 and alert_pic_coupon3.
                        if (isAchieved) {
                            getTitleView().setTextColor(getResources().getColor(R.color.V4_F13));
                            imagesId = (R.mipmap.alert_pic_coupon2);
                        } else {
                            getTitleView().setTextColor(getResources().getColor(R.color.V4_F2));
                            imagesId = (R.mipmap.alert_pic_coupon3);
                        }
                        getCouponImage().setImageResource(imagesId);
                        getTitleView().setVisibility(View.VISIBLE);
                        getTitleView().setText(title);
                        getContentView().setText(content);

                        // A null route hides the button. Any non-null route, including an empty
                        // string, shows it labelled "去使用".
                        if (route == null) {
                            getCouponButton().setVisibility(View.GONE);
                        } else {
                            getCouponButton().setVisibility(View.VISIBLE);
                            getCouponButton().setText("去使用");
                            // The new listener replaces the activity as listener, so clicks on
                            // this button no longer reach onClick and cannot post the claim again.
                            // Routing here does not finish the dialog.
                            getCouponButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    RouteManager.routeTo(CouponDialogActivity.this, route);
                                }
                            });
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Puts the three strings into one Bundle under the keys getBundleExtras reads, then starts the
     * dialog from the given context.
     */
    public static void launch(Context context, String tips, String releaseBatch, String data) {
        Intent intent = new Intent(context, CouponDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tips", tips);
        bundle.putString("release_batch", releaseBatch);
        bundle.putString("data", data);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private ImageView getCouponImage() {
        return couponImage;
    }

    private TextView getContentView() {
        return contentView;
    }

    private TextView getTitleView() {
        return titleView;
    }

    private TextView getCouponButton() {
        return getCouponButton;
    }

    private String getCouponPackageUrl() {
        return couponPackageUrl;
    }

    private void setCouponPackageUrl(String couponPackageUrl) {
        this.couponPackageUrl = couponPackageUrl;
    }


    private int getCouponType() {
        return couponType;
    }

    private void setCouponType(int couponType) {
        this.couponType = couponType;
    }

}
