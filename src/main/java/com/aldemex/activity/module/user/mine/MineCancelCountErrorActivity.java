/*
 * Explains why the account cannot be cancelled. The tips text is set first, then one row per
 * reason from the "data" extra is appended to the tips text's own parent. A row whose reason
 * carries a redirect url shows an arrow and opens that url through RouteManager.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.module.user.model.response.CannotCancelAccountResponse;

import java.util.List;

/**
 * 无法注销：lists the reasons ("data" extra, from AccountDeleteSubmitActivity) the account cannot
 * be cancelled yet; a reason with a redirect opens it.
 */
public class MineCancelCountErrorActivity extends BaseCoordinatorLayoutActivity {

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.block_mine_cancel_count_error_top;
    }

    @Override
    public CharSequence getTopTitle() {
        return "无法注销";
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        TextView tipsText = findViewById(R.id.tvCheckResultTips);
        tipsText.setText("你的账号暂时无法注销，原因如下");
        // The tips text's parent serves as the list container, so reason rows follow it in order.
        ViewGroup list = (ViewGroup) tipsText.getParent();
        List<CannotCancelAccountResponse> reasons = (List<CannotCancelAccountResponse>) getIntent().getSerializableExtra("data");
        // With no "data" extra, only the tips text is shown.
        if (reasons == null) {
            return;
        }
        for (final CannotCancelAccountResponse reason : reasons) {
            // Inflating with the container but without attaching gives the row the parent's layout
            // params. addView below attaches it.
            View row = LayoutInflater.from(this).inflate(R.layout.adp_item_cancel_account_error, list, false);
            ((TextView) row.findViewById(R.id.title_tv)).setText(reason.title);
            ((TextView) row.findViewById(R.id.content_tv)).setText(reason.content);
            // A null or empty url leaves the row without an arrow and without a click listener.
            boolean hasLink = !TextUtils.isEmpty(reason.redirectUrl);
            row.findViewById(R.id.more_iv).setVisibility(hasLink ? View.VISIBLE : View.GONE);
            if (hasLink) {
                // Each listener captures its own final reason, so a tap opens that row's url.
                row.setOnClickListener(v -> RouteManager.open(MineCancelCountErrorActivity.this, reason.redirectUrl));
            }
            list.addView(row);
        }
    }
}
