/*
 * Keeps the current upstream Disposable in an AtomicReference so one observer object can be
 * subscribed again and again. Each onSubscribe swaps in the new Disposable, disposes the previous
 * one unless it is already the disposed marker, then calls onStart; dispose and isDisposed act
 * only on the latest upstream.
 */
package com.aldemex.libvanke.data;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * 可重复订阅的 Observer：每次订阅替换上游，便于 RxManager 重试时用同一个对象再次订阅。
 * 订阅开始时回调 onStart。
 */
public abstract class ReUseSubscriber<T> implements Observer<T>, Disposable {

    private final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable d) {
        Disposable old = upstream.getAndSet(d);
        if (old != null && old != DisposableHelper.DISPOSED) {
            old.dispose();
        }
        onStart();
    }

    protected void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void dispose() {
        Disposable d = upstream.get();
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        Disposable d = upstream.get();
        // Before the first subscription there is no upstream, so this reports false.
        return d != null && d.isDisposed();
    }
}
