/*
 * Presenter base that holds its view behind a proxy and a weak reference. It also owns an
 * RxManager whose work is disposed when the presenter is destroyed.
 */
package com.aldemex.libvanke.mvp;

import com.aldemex.libvanke.data.RxManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BasePresenter<V extends BaseView> {

    public V view;
    public RxManager rxManager = new RxManager();

    public WeakReference<V> viewRef;

    public V getView() {
        return view;
    }

    public void onDestroy() {
        rxManager.dispose();
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        view = null;
    }

    /**
     * The proxy implements the view class's interfaces and forwards each call to the weakly held
     * view. Once that reference is cleared or collected, calls do nothing and return null instead
     * of reaching a dead screen.
     */
    public void attachView(final V view) {
        viewRef = new WeakReference<>(view);
        // 代理视图：视图被回收后调用直接忽略
        this.view = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), view.getClass().getInterfaces(),
                new InvocationHandler() {

                    @Override
                    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                        if (viewRef != null && viewRef.get() != null) {
                            return method.invoke(viewRef.get(), objects);
                        }
                        return null;
                    }
                });
    }
}
