/*
 * Activity base that builds a presenter in onCreate and attaches itself as that presenter's view.
 * In onDestroy it tears down both the presenter and a lazily made MvpProxyImpl.
 */
package com.aldemex.libvanke.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.mvp.inject.MvpProxyImpl;
import com.aldemex.libvanke.util.TUtil;

public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    public P presenter;
    public MvpProxyImpl mvpProxy;

    /**
     * Created on the first call and reused afterwards, so onCreate and later callers share one
     * instance.
     */
    public final MvpProxyImpl getMvpProxy() {
        if (mvpProxy == null) {
            mvpProxy = new MvpProxyImpl(this);
        }
        return mvpProxy;
    }

    public P createPresenter() {
        return TUtil.getT(this, 0);
    }

    /**
     * Destroys any current presenter before swapping, so a replaced presenter stops its work;
     * passing null only detaches.
     */
    public void setPresenter(P presenter) {
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
        this.presenter = presenter;
        if (this.presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is attached before super.onCreate, so it is ready for anything the base
        // class runs during creation.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        mvpProxy = getMvpProxy();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpProxy != null) {
            mvpProxy.destroy();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
