/*
 * Lazy-loading fragment base that binds commonView to itself before its views are set up. It
 * builds a Lottie-based interactor view over the given content, using the host activity as
 * context.
 */
package com.aldemex.activity.common.ui;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.libvanke.base.BaseLazyFragment2;
import com.aldemex.libvanke.varyview.IInteractorView;

public abstract class BaseNewCommonFragment extends BaseLazyFragment2 implements ICommonView {
    public CommonViewImpl commonView = new CommonViewImpl();


    @Override
    public void onBeforeInitView() {
        super.onBeforeInitView();
        // Runs after super, so the base pre-init steps finish before commonView is bound.
        commonView.setInteractorView(this);
    }

    @Override
    public IInteractorView getInteractorView(View contentView) {
        return new LottieInteractorView(getActivity(), contentView);
    }

    public void initRefresh(SmartRefreshLayout smartRefreshLayout) {
        if (commonView != null) {
            commonView.initRefreshLayout(smartRefreshLayout);
        }
    }
}
