/*
 * Shows one reward-refund notification. newInstance stores a string under the "data" argument,
 * init reads it back and requests the refund detail with it, and a successful response fills the
 * avatar, time, amount, sender and remark views. Tapping the view text opens a web page for the
 * account URL held by AppModel. The views these methods write to are the fields set by
 * RewardRefundNotifyFragment_ViewBinding.
 */
package com.aldemex.activity.module.message;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldemex.activity.R;
import com.aldemex.activity.act.WebViewActivity;
import com.aldemex.activity.common.apiservice.PropertyApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.model.AppModel;
import com.aldemex.activity.model.response.RewardRefundDetailResponse;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.ImageLoader2;
import com.aldemex.activity.utils.MoneyUtils;
import com.aldemex.activity.widget.view.CircleImageView;
import com.aldemex.libvanke.base.BaseFragment;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.net.ApiResponse2;

public class RewardRefundNotifyFragment extends BaseFragment {
    @BindView(R.id.child_content_layout)
    RelativeLayout mChildContentLayout;
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.info_tv)
    TextView mInfoTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.from_tv)
    TextView mFromTv;
    @BindView(R.id.message_value_tv)
    TextView mMessageValueTv;
    @BindView(R.id.divide_view_1)
    View mDivideView1;
    @BindView(R.id.view_tv)
    TextView mViewTv;

    /**
     * The data string reaches loadRefundDetail unchanged and is sent as the id of the refund
     * request.
     */
    public static RewardRefundNotifyFragment newInstance(String data) {
        RewardRefundNotifyFragment fragment = new RewardRefundNotifyFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // If the fragment was built without arguments, for example not through newInstance, no
        // request is made and the layout stays as inflated.
        if (getArguments() != null) {
            String data = getArguments().getString("data");
            loadRefundDetail(data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward_refund_notify;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mChildContentLayout;
    }

    /**
     * The request and its callback are registered with mRxManager. A response whose data is null
     * is skipped, and onFail does nothing, so a failed load leaves every view as inflated.
     */
    private void loadRefundDetail(String id) {
        PropertyApiService mPropertyApiService = ApiClient.getInstance().create(PropertyApiService.class);
        mRxManager.add(mPropertyApiService.getRewardRefundMsg(id),
                new ApiCallback<ApiResponse2<RewardRefundDetailResponse>>(this) {
            @Override
            protected void onSuccess(ApiResponse2<RewardRefundDetailResponse> response) {
                handleRefundDetail(response);
            }

            protected void handleRefundDetail(ApiResponse2<RewardRefundDetailResponse> response) {
                if (response.getData() != null) {
                    showRefundDetail(response.getData());
                }
            }

            @Override
            protected void onFail(Throwable throwable) {

            }
        });
    }


    /**
     * Both the order part and the staff part are required. If either is null the method returns
     * before touching any view, so nothing is shown half filled.
     */
    private void showRefundDetail(RewardRefundDetailResponse response) {
        RewardRefundDetailResponse.OrderInfoBean orderInfo = response.getOrder_info();
        RewardRefundDetailResponse.StaffInfoBeanX staffInfo = response.getStaff_info();
        if (orderInfo == null || staffInfo == null) {
            return;
        }
        ImageLoader2.loadImage(staffInfo.getAvatar_url(), mHeadImg);
        // The update time is shown to the minute, in year-month-day hour:minute form.
        mTimeTv.setText(DateUtils.formatTime(orderInfo.getUpdated(), "yyyy-MM-dd HH:mm"));
        mPriceTv.setText(MoneyUtils.formatMoney(orderInfo.getAmount()));
        setFromText(mFromTv, "来自：" + staffInfo.getNickname());
        mMessageValueTv.setText(orderInfo.getTarget_account_remark());
    }


    /**
     * Colors only the first three characters, which are the prefix. showRefundDetail always passes
     * a string that starts with that prefix, so fromText has at least three characters and end 3
     * is in range. For a nickname of abc the text is six characters long and indices 0 to 2 get
     * the color. A null nickname becomes the word null after the prefix.
     */
    private void setFromText(TextView from, String fromText) {
        SpannableString span = new SpannableString(fromText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.V4_F2));
        // 给“来自：”前缀着色
        int start = 0, end = 3;
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at index 3 would also take the color, while
        // text inserted at index 0 would not.
        span.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        from.setText(span);
    }

    @OnClick(R.id.view_tv)
    void onViewTvClick() {
        // TextUtils.isEmpty treats null and empty alike, so with no account URL the tap does
        // nothing.
        String accountUrl = AppModel.getInstance().getAccountUrl();
        if (!TextUtils.isEmpty(accountUrl)) {
            WebViewActivity.start(getContext(), "", accountUrl);
        }
    }
}
