/*
 * Fills the home-page service evaluation card from a ServiceEvaluationResponse: a block of
 * category scores with a rating button, and a horizontal pager of recent comments. bindItem hands
 * off to bindEvaluationView, which shows or hides each half depending on which part of the
 * response is present. The score half runs through bindScores and bindScoreItem. The comment half
 * runs through bindCommentList, which builds its adapter once per pager and afterwards only swaps
 * the data. parseScore turns every string score into a float for both halves.
 */
package com.aldemex.activity.module.home.module;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.model.response.ServiceEvaluationResponse;
import com.aldemex.activity.model.response.ServiceEvaluationResponse.ServiceCommentData;
import com.aldemex.activity.model.response.ServiceEvaluationResponse.ServiceEvaluationData;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceEvaluationBinder extends BaseBinder<ServiceEvaluationModule, ServiceEvaluationResponse> {

    @Override
    protected void bindItem(BaseViewHolder holder, ServiceEvaluationResponse data) {
        bindEvaluationView(holder, data);
    }

    /**
     * Each half of the card is shown or hidden on its own, because the module may have requested
     * only scores, only comments, or both.
     */
    protected void bindEvaluationView(BaseViewHolder holder, ServiceEvaluationResponse data) {
        LinearLayout ruleLayout = holder.getView(R.id.evaluate_layout);
        // The score block is hidden when the score part is null, which happens whenever only
        // comments were requested or the comment-only response was mapped.
        if (data.evaluationData == null) {
            ruleLayout.setVisibility(View.GONE);
        } else {
            ruleLayout.setVisibility(View.VISIBLE);
            bindScores(holder, data.evaluationData);
        }

        RecyclerView viewPager = holder.getView(R.id.view_pager);
        // Both a null list and an empty list hide the pager, so no lone "more" card is ever shown
        // without real comments.
        if (data.commentList != null && !data.commentList.isEmpty()) {
            viewPager.setVisibility(View.VISIBLE);
            // trailing empty item is shown as the "more" entry
            List<ServiceCommentData> comments = new ArrayList<>(data.commentList);
            comments.add(new ServiceCommentData());
            bindCommentList(holder, comments);
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    private void bindCommentList(BaseViewHolder holder, final List<ServiceCommentData> data) {
        final RecyclerViewPager viewPager = holder.getView(R.id.view_pager);
        // A pager that already has an adapter, for example a recycled holder, only gets new data;
        // the layout manager, click listener and divider are set up just once.
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            LinearLayoutManager linearLayout = new LinearLayoutManager(viewPager.getContext(), LinearLayoutManager.HORIZONTAL, false);
            viewPager.setLayoutManager(linearLayout);
            final QuickAdapter<ServiceCommentData> serviceCommentAdapter = createCommentAdapter(data);
            serviceCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    ServiceCommentData serviceCommentData = serviceCommentAdapter.getItem(i);
                    if (serviceCommentData != null) {
                        String url = "";
                        // An item with both star and recored empty is the appended sentinel, so it
                        // opens the full comment list; any other item opens the page anchored at
                        // its own id.
                        if (TextUtils.isEmpty(serviceCommentData.star) && TextUtils.isEmpty(serviceCommentData.recored)) {
                            url = HttpApiConfig.getH5BaseUrl() + "sunshine?hideTopBar=1#comments";
                        } else {
                            url = HttpApiConfig.getH5BaseUrl() + "sunshine?hideTopBar=1#commentId=" + serviceCommentData.id;
                        }
                        RouteDispatch.getInstance().dispatch(view.getContext(), url);
                    }
                }
            });
            viewPager.setAdapter(serviceCommentAdapter);
            // The divider is added only in the first-time branch; adding it on every bind would
            // stack dividers and widen the gaps each time.
            viewPager.addItemDecoration(ItemDecorationUtil.createHorizontalDecoration(viewPager.getContext(), R.color.V4_F6, 10));
        } else if (adapter instanceof QuickAdapter) {
            ((QuickAdapter<ServiceCommentData>) adapter).setNewData(data);
        }
    }

    private QuickAdapter<ServiceCommentData> createCommentAdapter(List<ServiceCommentData> data) {
        return new QuickAdapter<ServiceCommentData>(R.layout.service_comment_item, data) {

            @Override
            protected void convert(final com.chad.library.adapter.base.viewholder.BaseViewHolder holder, ServiceCommentData data) {
                bindComment(holder, data);
            }

            protected void bindComment(final com.chad.library.adapter.base.viewholder.BaseViewHolder holder, final ServiceCommentData data) {
                // The same empty star/recored test used by the click handler marks the sentinel.
                // The content is made INVISIBLE rather than GONE, so the "more" card keeps the
                // same size as the comment cards.
                if (TextUtils.isEmpty(data.star) && TextUtils.isEmpty(data.recored)) {
                    holder.getView(R.id.more_tv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.content_layout).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.more_tv).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.content_layout).setVisibility(View.VISIBLE);
                    holder.setText(R.id.name_tv, data.nickname);
                    // A missing or malformed star string is rated 0 rather than throwing.
                    holder.setRating(R.id.rating_bar, parseScore(data.star));
                    holder.setText(R.id.time_tv, data.recored);
                    holder.setText(R.id.content_tv, data.content);
                }
            }
        };
    }

    private void bindScores(BaseViewHolder holder, final ServiceEvaluationData data) {
        // All five categories are scaled by the same user_count, so with no raters every row shows
        // the placeholder and an empty bar.
        bindScoreItem(data.user_count, data.device, (TextView) holder.getView(R.id.device_tv), (ProgressBar) holder.getView(R.id.device_progress));
        bindScoreItem(data.user_count, data.sanitation, (TextView) holder.getView(R.id.clean_tv), (ProgressBar) holder.getView(R.id.clean_progress));
        bindScoreItem(data.user_count, data.attitude, (TextView) holder.getView(R.id.attitude_tv), (ProgressBar) holder.getView(R.id.attitude_progress));
        bindScoreItem(data.user_count, data.safety, (TextView) holder.getView(R.id.safe_tv), (ProgressBar) holder.getView(R.id.safe_progress));
        bindScoreItem(data.user_count, data.greening, (TextView) holder.getView(R.id.greening_tv), (ProgressBar) holder.getView(R.id.greening_progress));

        holder.setText(R.id.count_tv, data.user_count + "个评分");
        TextView valueTv = holder.getView(R.id.value_tv);
        // With raters, the overall score is shown large at 44. With none, a two-line placeholder
        // is shown at the smaller size 28, and the info line beside it is hidden.
        if (data.user_count > 0) {
            holder.setText(R.id.value_tv, String.valueOf(parseScore(data.star)));
            valueTv.setTextSize(44);
        } else {
            holder.setText(R.id.value_tv, "暂无\n评分");
            valueTv.setTextSize(28);
        }
        holder.setVisible(R.id.value_info_tv, data.user_count > 0);

        final TextView btnTv = holder.getView(R.id.detail_tv);
        // is_scored above 0 switches the button to its already-rated style. The click handler
        // reads the same captured data, so the style and the behaviour always agree.
        if (data.is_scored > 0) {
            btnTv.setText("已评分");
            btnTv.setTextColor(ContextCompat.getColor(btnTv.getContext(), R.color.V4_Z3));
            btnTv.setBackgroundResource(R.drawable.bg_common_corner_z3);
        } else {
            btnTv.setText("去评分");
            btnTv.setTextColor(ContextCompat.getColor(btnTv.getContext(), R.color.V4_Z1));
            btnTv.setBackgroundResource(R.drawable.bg_common_corner_primary);
        }
        btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who has already rated only gets a toast; everyone else is routed to the
                // monthly evaluation page.
                if (data.is_scored > 0) {
                    ToastUtils.getInstance().showToast("你本月已经评价过了，下个月再来继续吧");
                } else {
                    String url = HttpApiConfig.getH5BaseUrl() + "sunshine/monthly_evaluation?hideTopBar=1&onSubmit=close";
                    RouteDispatch.getInstance().dispatch(v.getContext(), url);
                }
            }
        });
    }

    /**
     * Turns one category's score into its text and bar. For example, size 12 and value "4.5" give
     * " | 4.5分" and a progress of 90. A size of 0 or less ignores the value entirely.
     */
    private void bindScoreItem(int size, String value, TextView textView, ProgressBar progressBar) {
        if (size > 0) {
            float fVal = parseScore(value);
            textView.setText(" | " + fVal + "分");
            // Each point is worth 20 progress units, and the float is truncated by the int cast,
            // so "3.99" gives 79.
            progressBar.setProgress((int) (fVal * 20));
        } else {
            textView.setText(" | 暂无");
            progressBar.setProgress(0);
        }
    }

    /**
     * Float.valueOf throws on a null or non-numeric string. The exception is swallowed, so such
     * input yields 0 instead of failing the bind.
     */
    private float parseScore(String str) {
        float score = 0f;
        try {
            score = Float.valueOf(str);
        } catch (Exception ex) {
        }
        return score;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_service_evaluation;
    }

    @Override
    protected boolean hasModuleSpace() {
        return false;
    }

}
