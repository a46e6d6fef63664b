/*
 * Shows the detail of one reward refund message. The fragment is created with a message id stored
 * under the "data" argument and fetches the refund detail once its views are bound. It then fills
 * an avatar, an update time, an amount, a colored "from" line and a note. initViewsAndEvents must
 * run before showDetail, because it looks up every view field that showDetail writes to, and a
 * link view opens the app-wide service address through the route dispatcher when one is set.
 */
package com.aldemex.activity.module.user.message;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.response.RewardRefundDetailResponse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.libvanke.base.BaseLazyFragment;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;

/**
 * The public view fields stay null until initViewsAndEvents looks them up in the inflated layout.
 */
public class RewardRefundNotifyFragment extends BaseLazyFragment {
    public RelativeLayout childContentLayout;
    public ImageView headImg;
    public TextView infoTv;
    public TextView timeTv;
    public TextView priceTv;
    public TextView fromTv;
    public TextView messageValueTv;
    public TextView viewTv;
    public View dividerView;

    /**
     * The id given here is read back in initViewsAndEvents and sent as the message id of the
     * refund request; a null value is stored as it is.
     */
    public static RewardRefundNotifyFragment newInstance(String data) {
        RewardRefundNotifyFragment fragment = new RewardRefundNotifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public int getContentViewLayoutID() {
        return R.layout.fragment_reward_refund_notify;
    }

    /**
     * Returns null if it is called before initViewsAndEvents has assigned the layout.
     */
    @Override public View getLoadingTargetView() {
        return childContentLayout;
    }


    @Override public void initViewsAndEvents() {
        View view = getView();
        // Without an inflated root view there is nothing to bind, so neither the views, the click
        // listener nor the request are set up.
        if (view == null) {
            return;
        }
        childContentLayout = (RelativeLayout) view.findViewById(R.id.child_content_layout);
        headImg = (ImageView) view.findViewById(R.id.head_img);
        infoTv = (TextView) view.findViewById(R.id.info_tv);
        timeTv = (TextView) view.findViewById(R.id.time_tv);
        priceTv = (TextView) view.findViewById(R.id.price_tv);
        fromTv = (TextView) view.findViewById(R.id.from_tv);
        messageValueTv = (TextView) view.findViewById(R.id.message_value_tv);
        dividerView = view.findViewById(R.id.divide_view_1);
        viewTv = (TextView) view.findViewById(R.id.view_tv);

        viewTv.setOnClickListener(v -> openContact());
        // A fragment built without newInstance has no arguments, so it never loads any data.
        if (getArguments() != null) {
            loadRefundMsg(getArguments().getString("data"));
        }
    }

    public void openContact() {
        String service = AppModel.getInstance().getServiceUrl();
        // A null or empty service address makes the tap do nothing.
        if (!TextUtils.isEmpty(service)) {
            RouteDispatch.getInstance().openRouteLegacy(getContext(), service);
        }
    }

    private void loadRefundMsg(String msgId) {
        PropertyApiService apiService = HttpManager.getInstance().create(PropertyApiService.class);
        mRxManager.add(apiService.getRewardRefundMsg(msgId),
                new RxSubscriber<HttpResultNew<RewardRefundDetailResponse>>(this) {
                    @Override public void onSuccess(HttpResultNew<RewardRefundDetailResponse> t) {
                        // A response without data leaves the views at their layout defaults, and
                        // onFail below ignores failures in the same way.
                        if (t.getData() != null) {
                            showDetail(t.getData());
                        }
                    }

                    @Override public void onFail(Throwable e) {
                    }
                });
    }

    /**
     * Colors characters 0 to 2 of raw, which covers the three-character label that showDetail puts
     * in front of the nickname, so raw must be at least three characters long. With
     * SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the third character would also take the
     * color.
     */
    public final void setColoredPrefix(TextView tv, String raw) {
        SpannableString ss = new SpannableString(raw);
        ss.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.V4_F2)),
                0,
                3,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(ss);
    }

    public final void showDetail(RewardRefundDetailResponse detail) {
        RewardRefundDetailResponse.OrderInfoBean order = detail.getOrder_info();
        RewardRefundDetailResponse.StaffInfoBeanX staff = detail.getStaff_info();
        // Every field below needs one of these two parts, so if either is missing none of the
        // views is updated.
        if (order == null || staff == null) {
            return;
        }
        // 绑定数据
        ImageLoaderProxy.getInstance()
                .loadImage(staff.getAvatar_url(), headImg, DefaultImageUtil.getDefaultImageRes(staff.getNickname()));
        // The update field is treated as a time in milliseconds and shown to the minute.
        timeTv.setText(TimeUtil.formatMillis(order.getUpdated(), "yyyy-MM-dd HH:mm"));
        priceTv.setText(DigitalUtil.intCentsToYuan(order.getAmount()));

        // 处理昵称缺失
        String staffName = StrUtil.isEmpty(staff.getNickname()) ? "" : staff.getNickname();
        // With a missing nickname the line is only the three-character label, so the fixed span in
        // setColoredPrefix still stays in range.
        String fromStr = "来自：" + staffName;
        setColoredPrefix(fromTv, fromStr);
        // 处理缺备注
        String note =
                StrUtil.isEmpty(order.getTarget_account_remark()) ? "" :
                        order.getTarget_account_remark();
        messageValueTv.setText(note);
    }

    @Override public void onUserVisible(boolean isVisibleToUser) {

    }

    @Override public void onUserInvisible(boolean isVisibleToUser) {

    }
}
