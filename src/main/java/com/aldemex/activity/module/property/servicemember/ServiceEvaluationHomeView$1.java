/*
 * Handles a click on the home evaluation view's close control: it logs an event, then hides that
 * view. evaluationView must be set before any click.
 */
package com.aldemex.activity.module.property.servicemember;

import android.view.View;

import com.aldemex.activity.common.dataManager.UmengManager;

class ServiceEvaluationHomeView$1 implements View.OnClickListener {
    public ServiceEvaluationHomeView evaluationView;

    @Override
    public void onClick(View v) {
        UmengManager.reportEvent(v.getContext(), 12, 1, 0);
        this.evaluationView.hide();
    }
}
