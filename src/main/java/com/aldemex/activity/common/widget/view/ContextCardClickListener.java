/*
 * Handles a tap on a context card: it notifies the optional callback first, then opens the card's
 * banner link through the legacy route using the context stored in the card view.
 */
package com.aldemex.activity.common.widget.view;

import android.view.View;

import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.model.oldResponse.IMContext;

class ContextCardClickListener implements View.OnClickListener {

    public IMContextView.Callback callback;
    public IMContext imContext;
    public IMContextView contextView;

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onClicked();
        }
        RouteDispatch.getInstance().openRouteLegacy(IMContextView.contextOf(contextView), imContext.banner_url);
    }
}
