/*
 * Hides the home evaluation view by detaching it from its parent after recording a check time.
 */
package com.aldemex.activity.module.property.servicemember;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.aldemex.activity.module.property.EvaluationDialogManager;

public class ServiceEvaluationHomeView {

    public View homeView;

    public void hide() {
        if (homeView == null) {
            return;
        }
        // The check time is saved even when the view has no ViewGroup parent and nothing is
        // removed.
        EvaluationDialogManager.saveCheckTime(EvaluationDialogManager.getServiceHomeCheckKey());
        ViewParent parent = homeView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(homeView);
        }
    }
}
