/*
 * Binds the monthly service evaluation card: the overall score text, a rounded star rating with
 * its label, per-star progress bars and the review count. If the user has already scored, their
 * own rating is shown read-only. Otherwise tapping a star opens the evaluation web page with that
 * score, and the bar is reset once the page is reached. Tapping the card body opens the general
 * web page.
 */
package com.aldemex.activity.module.home.module;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.widget.view.RatingBar;
import com.aldemex.activity.model.response.MonthServiceEvaluationResponse;
import com.aldemex.libvanke.router.RouterCallback;

import java.math.BigDecimal;
import java.util.Calendar;

public class MonthServiceEvaluationBinder extends BaseBinder {

    /**
     * Rounds the score string half-up to a whole number, so "3.5" becomes 4 and "4.4" becomes 4; a
     * null or unparsable value falls back to zero.
     */
    private BigDecimal parseStar(String star) {
        BigDecimal scaleDecimal = BigDecimal.ZERO;
        try {
            scaleDecimal = new BigDecimal(star).setScale(0, BigDecimal.ROUND_HALF_UP);
        } catch (Exception ex) {
            // ignored
        }
        return scaleDecimal;
    }

    /**
     * Calendar.MONTH is zero-based, so one is added to get the month number 1 to 12 from the
     * device clock.
     */
    private int getModelClass() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Values outside 1 to 5, including the zero from a failed parse, give an empty label.
     */
    private String getStarLabel(int star) {
        String label = "";
        switch (star) {
            case 5:
                label = "“" + "非常满意" + "”";
                break;
            case 4:
                label = "“" + "满意" + "”";
                break;
            case 3:
                label = "“" + "一般" + "”";
                break;
            case 2:
                label = "“" + "不满意" + "”";
                break;
            case 1:
                label = "“" + "非常不满意" + "”";
                break;
        }
        return label;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_month_service_evaluation;
    }

    @Override
    protected int getPreferredHeight() {
        return 269;
    }

    @Override
    protected void bindItem(final BaseViewHolder holder, Object item) {
        // The item must be a MonthServiceEvaluationResponse; anything else fails the cast.
        MonthServiceEvaluationResponse response = (MonthServiceEvaluationResponse) item;
        bindEvaluation(holder, response);
    }

    protected void bindEvaluation(final BaseViewHolder holder, MonthServiceEvaluationResponse item) {
        holder.setText(R.id.total_point_tv, item.star + "分");
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.total_point_rating_bar);
        // The bar and the label use the same rounded value, so a score of "4.6" shows five stars
        // and the five-star label while the text still reads "4.6分".
        BigDecimal starDecimal = parseStar(item.star);
        ratingBar.setStar(starDecimal.floatValue());
        holder.setText(R.id.total_info_tv, getStarLabel(starDecimal.intValue()));

        /*星级统计*/
        MonthServiceEvaluationResponse.StarCountBean starCount = item.star_count;
        // Each bar's progress comes from the bean's getProgress for that star bucket; star_count
        // must be non-null here.
        holder.setProgress(R.id.five_progress, starCount.getProgress(starCount.star_5));
        holder.setProgress(R.id.four_progress, starCount.getProgress(starCount.star_4));
        holder.setProgress(R.id.three_progress, starCount.getProgress(starCount.star_3));
        holder.setProgress(R.id.two_progress, starCount.getProgress(starCount.star_2));
        holder.setProgress(R.id.one_progress, starCount.getProgress(starCount.star_1));
        holder.setText(R.id.total_count_tv, starCount.getTotal() + "个评价");
        final RatingBar evaluationBar = (RatingBar) holder.getView(R.id.evaluation_rating_bar);
        // is_scored above zero means the user has already rated, so the bar is made unclickable
        // and shows their own rounded score.
        if (item.is_scored > 0) {
            holder.setText(R.id.info_tv, "对" + getModelClass() + "月的满意度进行了评价");
            evaluationBar.setClickable(false);
            BigDecimal decimal = parseStar(item.user_star);
            evaluationBar.setStar(decimal.floatValue());
        } else {
            holder.setText(R.id.info_tv, "点击星形给出你" + getModelClass() + "月的评价");
            evaluationBar.setClickable(true);
            evaluationBar.setStar(0.0F);
            evaluationBar.setOnRatingClickListener(new RatingBar.onRatingClickListener() {
                @Override
                public void onRatingClick(int rating) {
                    // rating is zero-based, the page expects scores starting at 1
                    String url = HttpApiConfig.getWebHost() + "sunshine/monthly_evaluation?hideTopBar=1&onSubmit=close&scores=" + (rating + 1);
                    // Once the page is reached, onArrival clears the bar to zero stars so the
                    // tapped rating does not stay on the card; the other callbacks do nothing.
                    RouteManager.route(evaluationBar.getContext(), null, App.getInstance().getRxManager(), url, null, new RouterCallback() {
                        @Override
                        public void onLost(Uri uri) {
                        }

                        @Override
                        public void onFound() {
                        }

                        @Override
                        public void onArrival() {
                            evaluationBar.setStar(0.0F);
                        }

                        @Override
                        public void onInterrupt() {

                        }
                    }, true);
                }
            });
        }
        // The whole content area opens the general page; the context is taken from evaluationBar,
        // which belongs to the same holder.
        holder.getView(R.id.module_content_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = HttpApiConfig.getWebHost() + "sunshine?hideTopBar=1";
                RouteManager.route(evaluationBar.getContext(), url);
            }
        });
    }
}
