/*
 * Holds a view and a list of presenters; destroy calls onDestroy on each listed presenter and then
 * drops the view reference.
 */
package com.aldemex.libvanke.mvp.inject;

import com.aldemex.libvanke.mvp.BasePresenter;
import com.aldemex.libvanke.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

public class MvpProxyImpl<V extends BaseView> implements IMvpProxy {

    public List<BasePresenter> presenters;
    public V view;

    public MvpProxyImpl(V view) {
        this.view = view;
        presenters = new ArrayList<>();
    }

    public void destroy() {
        for (BasePresenter pt : presenters) {
            pt.onDestroy();
        }
        view = null;
    }
}
