/*
 * Status overlay whose loading state uses the Lottie layout; everything else comes from
 * CommonInteractorView.
 */
package com.aldemex.activity.common.component;

import android.content.Context;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.libvanke.varyview.CommonInteractorView;
import com.aldemex.libvanke.varyview.StatusLayoutManager;

/**
 * The screens' loading/empty/error overlay: CommonInteractorView whose loading state is the Lottie
 * loading layout.
 */
public class LottieInteractorView extends CommonInteractorView {

    public LottieInteractorView(StatusLayoutManager.Builder builder) {
        super(builder);
    }

    public LottieInteractorView(Context context, View stateView) {
        // A null stateView passes a null builder to the parent; the context is assigned only after
        // the parent constructor has run.
        this(stateView == null ? null
                : new StatusLayoutManager.Builder(stateView).setLoadingLayoutId(R.layout.vary_lottie_layout));
        this.context = context;
    }
}
