/*
 * A LottieInteractorView whose loading state uses the list-style loading layout, and which starts
 * that layout's own animations before the inherited showLoading runs.
 */
package com.aldemex.activity.common.widget.view;

import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.activity.common.widget.view.card.ListLoadingLayout;
import com.aldemex.libvanke.varyview.StatusLayoutManager;

public class ListLoadingInteractorView extends LottieInteractorView {


    public ListLoadingInteractorView(StatusLayoutManager.Builder builder) {
        super(builder);
    }

    public ListLoadingInteractorView(View view) {
        // A null view gives a null builder instead of building one around it.
        this(view == null ? null : new StatusLayoutManager.Builder(view).setLoadingLayoutId(R.layout.vary_list_loading_layout));
    }


    @Override
    public void showLoading(String loadingText) {
        if (layoutManager != null) {
            View v = layoutManager.getLoadingView();
            // Only a ListLoadingLayout has animations to start; any other loading view goes
            // straight to the superclass.
            if (v instanceof ListLoadingLayout) {
                ((ListLoadingLayout) v).startAnimations();
            }
        }
        super.showLoading(loadingText);
    }
}
