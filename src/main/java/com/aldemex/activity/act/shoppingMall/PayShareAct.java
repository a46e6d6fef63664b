/*
 * Shows a payment-success page. onCreate reads an optional remain-number extra, builds the views
 * and requests statistics from the paysucc endpoint. onHttpSuc fills the count, amount and ranking
 * texts. It then adds an app-bar listener that enables the right-hand share button once the bar is
 * fully collapsed; onHttpFail shows the error and closes the page. Share opens a bottom dialog
 * whose entries draw the share area into a bitmap and hand it to ShareUtils for a WeChat chat or
 * timeline share.
 */
package com.aldemex.activity.act.shoppingMall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.config.ApiConfig;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ShareRequestParams;
import com.aldemex.activity.http.response.PaySuccessResponse;
import com.aldemex.activity.http.response.PostShoppingMallPayInfoResponse;
import com.aldemex.activity.utils.AppUtils2;
import com.aldemex.activity.common.utils.ShareUtils;

/**
 * 支付成功界面
 */

public class PayShareAct extends BaseActivity implements View.OnClickListener {

    private AnimationDrawable arrowAnimation;
    private AppBarLayout appBar;
    private Dialog shareDialog;
    private String remainNum = "";
    private String projectName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // remainNum keeps "" when the extra is absent.
        if (intent.hasExtra("extra_pay_remain_num")) {
            remainNum = intent.getStringExtra("extra_pay_remain_num");
        }
        initData();
    }

    private void initData() {
        // Both steps share one try, so an exception in initViews skips the request. The page stays
        // open with only a toast.
        try {
            initViews();
            requestPaySuccessInfo();
        } catch (Exception e) {
            ToastUtils.show(this, "跳转的上级页面信息为空");
        }
    }

    public PostShoppingMallPayInfoResponse payInfoResponse;

    /**
     * Money is parsed from the price string only when result, pay_info and price are all present.
     * The token id is pay_info, the trade type is the WeChat app type, and the app id comes from
     * AppUtils2.getMetaValue with key WX_APP_ID; then the message goes to PayPlugin.unifiedAppPay.
     */
    private void startWeChatPay(PostShoppingMallPayInfoResponse response) {
        RequestMsg msg = new RequestMsg();
        if (response.getResult() != null && response.getResult().getPay_info() != null &&
                response.getResult().getPrice() != null) {
            // "12.50" becomes 12.5. A non-numeric price throws NumberFormatException.
            msg.setMoney(Double.parseDouble(response.getResult().getPrice()));
        }
        msg.setTokenId(response.getResult().getPay_info());
        msg.setTradeType(MainApplication.WX_APP_TYPE);
        msg.setAppId(AppUtils2.getMetaValue(this, "WX_APP_ID"));
        PayPlugin.unifiedAppPay(this, msg);
    }

    private void initViews() {
        setContentView(R.layout.block_pay_result_success_test);
        setTitle("");
        setRightBtnText("分享");
        // Share starts disabled and greyed out. Only the offset listener added in onHttpSuc
        // enables it.
        setRightBtnEnable(false);
        TextView btnShare = (TextView)findViewById(R.id.btn_right);
        btnShare.setTextColor(Color.parseColor("#DCDCDC"));
        try {
            // On failure projectName stays "", and onHttpSuc formats that into the project-ranking
            // text.
            projectName = sharedPreferenceDao.getHouseInfo().getProject_name();
        } catch (Exception e) {
            ToastUtils.show(this, "项目名称为空");
        }
        String avatarUrl = "";
        try {
            avatarUrl = sharedPreferenceDao.getUserInfo().getAvatar_url();
        } catch (Exception e) {
            ToastUtils.show(this, "头像地址错误");
        }
        ImageLoader.getInstance().displayImage(avatarUrl
                , (CircleImageView) findViewById(R.id.iv_avatar)
                , ImageOptions.getInstance().getStaffAvatarOptions());
        ((TextView)findViewById(R.id.tv_res_desc)).setText("恭喜，你的订单已支付成功！");
        findViewById(R.id.tv_order_detail).setOnClickListener(this);
        findViewById(R.id.tv_stay).setOnClickListener(this);
        ImageView iv_arrow = (ImageView)findViewById(R.id.iv_arrow);
        iv_arrow.setOnClickListener(this);
        // The arrow's background must be an AnimationDrawable, or this cast throws and initData
        // catches it. It starts here and stops in onDestroy.
        arrowAnimation = (AnimationDrawable) iv_arrow.getBackground();
        arrowAnimation.start();
        appBar = (AppBarLayout)findViewById(R.id.app_bar);
    }

    /**
     * The order id is read from the stored value under now_orderId. Any exception from reading it
     * or starting the activity becomes a toast.
     */
    private void openOrderDetail() {
        Intent intent = new Intent(PayShareAct.this, OrderDetailAct.class);
        try {
            intent.putExtra("order_id", sharedPreferenceDao.getString("now_orderId"));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(this, "点单号为空");
        }
    }

    private void requestPaySuccessInfo() {
        // The URL is the configured base followed by the paysucc path, and the request carries the
        // user's token as the Authorization header.
        String url = ApiConfig.getBaseUrl()
                + "statistics/sunshine/paysucc";
        ShareRequestParams shareParams = new ShareRequestParams();
        shareParams.addHeader("Authorization", getHeaderToken());
        HttpCallback<PaySuccessResponse> callback = new HttpCallback<>(this, PaySuccessResponse.class);
        HttpManager.getInstance().requestUrl(this, url, shareParams, callback);
    }

    /**
     * 打开分享选择框
     */
    private void showShareDialog() {
        // Any open dialog is dismissed first, so repeated taps leave a single dialog. The new one
        // sits at the bottom, fills the width and wraps its height.
        dismissShareDialog();
        shareDialog = new Dialog(this, R.style.MyBottomSheet_StyleDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.pay_share_bottom, null);
        view.findViewById(R.id.ll_wechat).setOnClickListener(this);
        view.findViewById(R.id.ll_monment).setOnClickListener(this);
        shareDialog.setContentView(view);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    private void dismissShareDialog() {
        // The field is cleared only when the dialog is showing; an already dismissed dialog stays
        // referenced.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Renders the given view at its current size into an ARGB_8888 bitmap and shares it. Type 0
     * means chat and any other value means timeline. A view with zero width or height makes
     * createBitmap throw IllegalArgumentException, which is caught and printed.
     */
    private void onShare(View view, int type) {
        if (!ShareUtils.getInstance().isWeChatInstalled()) {
            ToastUtils.show(this, "您还未安装微信");
        } else {
            try {
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                if (bitmap == null){
                    ToastUtils.show(this, "生成图片失败！");
                } else {
                    Canvas canvas = new Canvas(bitmap);
                    view.draw(canvas);
                    ShareUtils.getInstance().shareImage(bitmap, type == 0 ? "WECHAT_CHAT" : "WECHAT_TIMELINE");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down so its window is closed with
        // it.
        dismissShareDialog();
        super.onDestroy();
        if (arrowAnimation != null && arrowAnimation.isRunning()) {
            arrowAnimation.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves both page views and dialog entries. The share entries render
        // ll_share_main, not the dialog, then dismiss the dialog.
        switch (v.getId()) {
            case R.id.tvOrderDetail:
                openOrderDetail();
                break;
            case R.id.tvKeepPaying:
                startWeChatPay(payInfoResponse);
                break;
            case R.id.iv_arrow:
                appBar.setExpanded(false);
                break;
            case R.id.ll_wechat:
                onShare(findViewById(R.id.ll_share_main), 0);
                shareDialog.dismiss();
                break;
            case R.id.ll_monment:
                onShare(findViewById(R.id.ll_share_main), 1);
                shareDialog.dismiss();
                break;
            case R.id.tv_order_detail:
                openOrderDetail();
                break;
            case R.id.tv_stay:
                try {
                    // The shop URL is the H5 base plus "omall". Any exception from building it or
                    // from gotoWeb becomes a toast and a log line.
                    String shopMallUrl = HttpApiConfig.getH5BaseUrl() + "omall";
                    gotoWeb(shopMallUrl);
                } catch (Exception e) {
                    ToastUtils.show(this, "商城地址错误");
                    Log.i(TAG, "onClick: " + e.toString());
                }
                break;
        }
    }

    @Override
    public void onHttpSuc(int requestType, int requestId, Object response) {
        PaySuccessResponse paySuccessResponse = (PaySuccessResponse) response;
        // A null response shows a toast and closes the page.
        if (paySuccessResponse == null) {
            ToastUtils.show(this, "获取数据失败！");
            finish();
        } else {
            Log.i(TAG, "onHttpSuc: " + response.toString());
            // personal_times is compared with the string "1": that case shows the single-raise
            // text, and any other value shows the other block.
            if ("1".equals(paySuccessResponse.result.personal_times)) {
                findViewById(R.id.tv_raise_one).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_raise_other).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_raise_one).setVisibility(View.GONE);
                findViewById(R.id.ll_raise_other).setVisibility(View.VISIBLE);
            }
            ((TextView) findViewById(R.id.tv_raise_num))
                    .setText(String.valueOf(paySuccessResponse.result.personal_times));
            ((TextView) findViewById(R.id.tv_raise_amount))
                    .setText(String.valueOf(paySuccessResponse.result.total_amount));
            // Each description is a string resource filled by String.format. The ranking labels
            // get a "NO." prefix, so ranking 3 shows "NO.3".
            String ta_desc = String.format(
                    getResources().getString(R.string.pay_ta_desc_text)
                    , paySuccessResponse.result.total_times);
            ((TextView) findViewById(R.id.tv_ta_name)).setText(paySuccessResponse.result.total_times);
            ((TextView) findViewById(R.id.tv_ta_desc)).setText(ta_desc);
            String rn_desc = String.format(
                    getResources().getString(R.string.pay_rn_desc_text)
                    , paySuccessResponse.result.personal_ranking);
            ((TextView) findViewById(R.id.tv_rn_name)).setText("NO." + paySuccessResponse.result.personal_ranking);
            ((TextView) findViewById(R.id.tv_rn_desc)).setText(rn_desc);
            // Uses projectName from initViews, which may be "".
            String pr_desc = String.format(
                    getResources().getString(R.string.pay_pr_desc_text)
                    , projectName
                    , paySuccessResponse.result.project_ranking);
            ((TextView) findViewById(R.id.tv_pr_name)).setText("NO." + paySuccessResponse.result.project_ranking);
            ((TextView) findViewById(R.id.tv_pr_desc)).setText(pr_desc);
            ((TextView) findViewById(R.id.tv_raise_resume)).setText(String.format(
                    getResources().getString(R.string.pay_raise_resume_text),
                    paySuccessResponse.result.server_time));
            // A listener is added on every success. Once |verticalOffset| reaches the total scroll
            // range, meaning fully collapsed, share is enabled and recolored. Nothing disables it
            // again, so it stays enabled after the bar expands.
            appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener(){
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        setRightBtnEnable(true);
                        setRightBtnColor(R.color.selector_common_text);
                    }
                }
            });
        }
    }

    @Override
    public void onHttpFail(int requestType, int requestId, String error) {
        // An empty error falls back to a fixed message, and the page closes either way.
        ToastUtils.show(this, TextUtils.isEmpty(error) ? "获取数据失败！" : error);
        finish();
    }

    @Override
    public void onRightBtnClick(View v) {
        // The right-hand button is the share button, so a tap opens the share dialog.
        showShareDialog();
    }
}
