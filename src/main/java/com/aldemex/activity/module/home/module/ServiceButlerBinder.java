/*
 * Binds the housekeeper evaluation card: avatar, name, satisfaction percentage and count, plus
 * three satisfaction buttons. When is_commented is above zero, each button shows a toast.
 * Otherwise it opens the evaluation web page with a score of 1, 3 or 5, taken from the button's
 * view id. The keeper's new_star value picks which button is highlighted, after all three are
 * reset to their layout colors. Nothing is bound when the response has no keeper.
 */
package com.aldemex.activity.module.home.module;

import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.utils.DigitalUtil;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.model.response.ServiceButlerResponse;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.util.ToastUtils;

public class ServiceButlerBinder extends BaseBinder {


    @Override
    protected int getLayoutId() {
        return R.layout.module_service_butler;
    }

    @Override
    protected int getPreferredHeight() {
        return 261;
    }

    @Override
    protected void bindItem(final BaseViewHolder holder, Object item) {
        ServiceButlerResponse response = (ServiceButlerResponse) item;
        bindButler(holder, response);
    }

    protected void bindButler(BaseViewHolder holder, ServiceButlerResponse response) {
        final ServiceButlerResponse.KeeperData keeper = response.keeper;
        if (keeper != null) {
            ImageLoaderProxy.getInstance().load(keeper.avatar, (ImageView) holder.getView(R.id.head_img), DefaultImageUtil.getDefaultAvatar(keeper.nickname));
            holder.getView(R.id.head_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AvatarHelper.onAvatarClick(v, User.obtain(DigitalUtil.parseIntSafe(keeper.id), "staff"));
                }
            });

            holder.setText(R.id.name_tv, keeper.nickname);
            holder.setText(R.id.job_tv, "管家");

            final TextView satisfiedTv1 = (TextView) holder.getView(R.id.satisfied_tv_1);
            final TextView satisfiedTv2 = (TextView) holder.getView(R.id.satisfied_tv_2);
            final TextView satisfiedTv3 = (TextView) holder.getView(R.id.satisfied_tv_3);
            bindSatisfactionClick(satisfiedTv1, keeper);
            bindSatisfactionClick(satisfiedTv2, keeper);
            bindSatisfactionClick(satisfiedTv3, keeper);

            holder.setText(R.id.satisfaction_tv, keeper.percent);
            holder.setText(R.id.count_tv, String.valueOf(keeper.count));

            // Bottom drawables are set here, before highlightSatisfaction runs, because that call
            // may then replace one of them with the fixed selected icon.
            satisfiedTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null,
                    DrawableUtil.createPressedStateDrawable(satisfiedTv1.getContext(), R.mipmap.icon_displeasure_default, R.mipmap.icon_displeasure_select));
            satisfiedTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null,
                    DrawableUtil.createPressedStateDrawable(satisfiedTv2.getContext(), R.mipmap.icon_normal_default, R.mipmap.icon_normal_select));
            satisfiedTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null,
                    DrawableUtil.createPressedStateDrawable(satisfiedTv3.getContext(), R.mipmap.icon_satisfaction_default, R.mipmap.icon_satisfaction_select));
            // new_star chooses the highlight: 1 marks the first button, 2 to 4 the middle one and
            // 5 the last; any other value leaves all three reset.
            highlightSatisfaction(holder, keeper.new_star);
        }
    }

    /**
     * Shared click handler for the three buttons; the score is resolved from textView's id at
     * click time, so the same listener code yields 1, 3 or 5.
     */
    private void bindSatisfactionClick(final TextView textView, final ServiceButlerResponse.KeeperData keeper) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_commented above zero blocks a second evaluation and records one event code;
                // otherwise the page is opened and a different event code is recorded.
                if (keeper.is_commented > 0) {
                    ToastUtils.getInstance().show("你本月已经评价过了，下个月再来继续吧");
                    UmengManager.onEvent(v.getContext(), 10, 3, 2);
                } else {
                    String url = HttpApiConfig.getWebHost() + "sunshine/housekeeper_evaluation/v2?hideTopBar=1&onSubmit=close";
                    // For example, keeper id "12" and the middle button append "&id=12&scores=3"
                    // to the base URL.
                    url = url + "&id=" + keeper.id + "&scores=" + satisfactionToScore(textView.getId());
                    RouteDispatch.getInstance().dispatch(textView.getContext(), url);
                    UmengManager.onEvent(v.getContext(), 10, 3, 1);
                }
            }
        });
    }

    /**
     * All three views are reset first, so a reused holder drops any earlier highlight before a new
     * one is applied.
     */
    private void highlightSatisfaction(BaseViewHolder holder, int satisfaction) {
        resetTextColor((TextView) holder.getView(R.id.satisfied_tv_1));
        resetTextColor((TextView) holder.getView(R.id.satisfied_tv_2));
        resetTextColor((TextView) holder.getView(R.id.satisfied_tv_3));
        switch (satisfaction) {
            case 1:
                TextView textView1 = (TextView) holder.getView(R.id.satisfied_tv_1);
                // The int-resource overload with zeros replaces the pressed-state drawable from
                // bindButler with a fixed selected icon, on this view only.
                textView1.setTextColor(ContextCompat.getColor(LibApplication.getContext(), R.color.V4_F1));
                textView1.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0, R.mipmap.icon_displeasure_select);
                break;
            case 2:
            case 3:
            case 4:
                TextView textView2 = (TextView) holder.getView(R.id.satisfied_tv_2);
                textView2.setTextColor(ContextCompat.getColor(LibApplication.getContext(), R.color.V4_F1));
                textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0, R.mipmap.icon_normal_select);
                break;
            case 5:
                TextView textView3 = (TextView) holder.getView(R.id.satisfied_tv_3);
                textView3.setTextColor(ContextCompat.getColor(LibApplication.getContext(), R.color.V4_F1));
                textView3.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0, R.mipmap.icon_satisfaction_select);
                break;
        }
    }

    @Override
    protected boolean hasModuleSpace() {
        return super.hasModuleSpace();
    }

    // restores the text color the view had from its layout, remembered on the first bind
    private void resetTextColor(TextView textView) {
        // The satisfied_tv_1 id serves only as the tag key; each view stores its own
        // ColorStateList under it.
        Object color = textView.getTag(R.id.satisfied_tv_1);
        // On the first call the tag is absent, so the current colors are saved; later calls
        // restore that saved value rather than a highlight color.
        if (!(color instanceof ColorStateList)) {
            color = textView.getTextColors();
            textView.setTag(R.id.satisfied_tv_1, color);
        }
        textView.setTextColor((ColorStateList) color);
    }

    // maps the clicked satisfaction view to the score sent to the evaluation page
    private int satisfactionToScore(int id) {
        // Any id other than the three buttons gives 0.
        int score = 0;
        switch (id) {
            case R.id.satisfied_tv_1:
                score = 1;
                break;

            case R.id.satisfied_tv_2:
                // The middle button sends 3, which falls in the 2 to 4 range that highlights it in
                // highlightSatisfaction.
                score = 3;
                break;

            case R.id.satisfied_tv_3:
                score = 5;
                break;
        }
        return score;
    }

}
