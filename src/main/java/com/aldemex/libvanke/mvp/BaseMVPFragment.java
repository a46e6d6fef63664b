/*
 * Lazy-fragment base that gets its presenter from TUtil.getT after the base onCreate, attaches
 * itself as the view, and destroys the presenter in onDestroy.
 */
package com.aldemex.libvanke.mvp;

import android.os.Bundle;

import com.aldemex.libvanke.base.BaseLazyFragment;
import com.aldemex.libvanke.util.TUtil;

public abstract class BaseMVPFragment<P extends BasePresenter> extends BaseLazyFragment implements BaseView {

    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this yields null, no view is attached.
        presenter = TUtil.getT(this,0);
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
