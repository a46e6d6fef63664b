/*
 * Handles a star tap on the home evaluation view: it opens the monthly-evaluation page with the
 * chosen score, hides the view, then logs an event.
 */
package com.aldemex.activity.module.property.servicemember;

import android.content.Context;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.widget.view.RatingBar;

class ServiceEvaluationHomeView$2 implements RatingBar.onRatingClickListener {
    public ServiceEvaluationHomeView evaluationView;
    public Context context;

    @Override
    public void onRatingClick(int position) {
        // position is zero-based, so the first star sends scores=1.
        String url = HttpApiConfig.getH5BaseUrl() + "sunshine/monthly_evaluation?hideTopBar=1&onSubmit=close&scores=" + (position + 1);
        // Both context and evaluationView must be set before a tap.
        RouteDispatch.getInstance().openRouteLegacy(this.context, url);
        this.evaluationView.hide();
        UmengManager.reportEvent(this.context, 12, 1, 1);
    }
}
