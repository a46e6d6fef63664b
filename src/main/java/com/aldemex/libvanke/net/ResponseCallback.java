/*
 * Forwards each onNext value to result; subclasses must still implement onError from Observer.
 */
package com.aldemex.libvanke.net;

import com.aldemex.libvanke.data.ReUseSubscriber;

/**
 * 只关心结果与错误的订阅者：每个结果交给 result，出错交给 onError
 */
public abstract class ResponseCallback<T> extends ReUseSubscriber<T> {

    @Override
    public void onNext(T t) {
        result(t);
    }

    public abstract void result(T result);
}
