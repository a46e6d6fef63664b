/*
 * MVP activity base whose only change is to build a LottieInteractorView over the given content
 * view as its interactor view.
 */
package com.aldemex.activity.common.ui;

import android.view.View;

import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.libvanke.mvp.BaseMVPActivity;
import com.aldemex.libvanke.varyview.IInteractorView;

public abstract class BaseMvpCommonActivity extends BaseMVPActivity {

    @Override
    public IInteractorView getInteractorView(View contentView) {
        return new LottieInteractorView(this, contentView);
    }
}
