/*
 * Base activity whose only change is to supply a LottieInteractorView, built over the given
 * content view, as its interactor view.
 */
package com.aldemex.activity.common.ui;

import android.view.View;

import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.varyview.IInteractorView;

public abstract class BaseCommonActivity extends BaseActivity {

    @Override
    public IInteractorView getInteractorView(View contentView) {
        return new LottieInteractorView(this, contentView);
    }
}
