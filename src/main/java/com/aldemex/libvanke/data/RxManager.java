/*
 * Collects RxJava subscriptions in a CompositeDisposable so they can be released together.
 * Subscribers that also implement IRetrySubject register this manager as their observer, and their
 * observables are remembered. When such a subscriber notifies onReceive and isRetry is true, the
 * same observable is subscribed again. dispose releases everything and marks the manager inactive,
 * and activate makes it usable again, which RxManagerPool relies on when it reuses managers.
 */
package com.aldemex.libvanke.data;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

/**
 * Description 对RxJava订阅的封装
 */
public class RxManager implements IObserver<ReUseSubscriber> {
    //管理订阅ReUseSubscriber对象
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds the latest retry-capable subscriber; dispose uses it only as a sign that at least one
     * was registered.
     */
    public IRetrySubject retrySubject;
    /**
     * Maps each retry-capable subscriber to the observable to resubscribe when it asks for a
     * retry.
     */
    public HashMap<ReUseSubscriber, Observable> subscriberObservables = new HashMap<>();

    public boolean active = true;

    public RxManager() {
    }

    /**
     * 订阅,可重试的订阅者会登记以便重新订阅
     */
    public <T> void subscribe(Observable<T> sub, ReUseSubscriber<T> subscriber) {
        if (subscriber instanceof IRetrySubject) {
            retrySubject = (IRetrySubject) subscriber;
            retrySubject.registerObserver(this);
            subscriberObservables.put(subscriber, sub);
        }
        // Scheduling comes from RxSchedule.applySchedulers, and subscribeWith returns the
        // subscriber itself as the Disposable.
        Disposable disposable = sub.compose(RxSchedule.applySchedulers()).subscribeWith(subscriber);
        addDisposable(disposable);
    }

    /**
     * 同 subscribe
     */
    public <T> void add(Observable<T> sub, ReUseSubscriber<T> subscriber) {
        subscribe(sub, subscriber);
    }

    /**
     * 同 subscribe (the older ApiRequestManager's names)
     */
    public <T> void request(Observable<T> sub, ReUseSubscriber<T> subscriber) {
        subscribe(sub, subscriber);
    }

    public <T> void execute(Observable<T> sub, ReUseSubscriber<T> subscriber) {
        subscribe(sub, subscriber);
    }

    /**
     * Plain observers are tracked for disposal but never registered for retry.
     */
    public <T> void subscribeObserver(Observable<T> sub, DisposableObserver<T> subscriber) {
        Disposable disposable = sub.compose(RxSchedule.applySchedulers()).subscribeWith(subscriber);
        addDisposable(disposable);
    }

    public void addDisposable(Disposable disposable) {
        // After dispose the composite is null, so new subscriptions still start but are not
        // tracked until activate.
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * 登记已订阅的订阅者，随 dispose 一起解绑
     */
    public void addSubscriber(Disposable subscriber) {
        addDisposable(subscriber);
    }

    /**
     * 解绑当前所有订阅，之后仍可继续订阅
     */
    public void clear() {
        // clear disposes the current subscriptions but keeps the composite usable, unlike dispose.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * 是否存活
     */
    public boolean isActive() {
        return active;
    }

    /**
     * 解绑并置为失效状态
     */
    public void dispose() {
        // Calls after the first dispose return here.
        if (!active) {
            return;
        }
        if (retrySubject != null) {
            for (ReUseSubscriber subscriber : subscriberObservables.keySet()) {
                ((IRetrySubject) subscriber).unregisterObserver(this);
            }
            subscriberObservables.clear();
            retrySubject = null;
        }

        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
        compositeDisposable = null;

        active = false;
    }

    /**
     * 激活状态
     */
    public void activate() {
        active = true;
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void onReceive(ReUseSubscriber data) {
        // Unknown subscribers are ignored, including every subscriber once dispose has emptied the
        // map. Registered ones resubscribe only when isRetry returns true.
        Observable observable = subscriberObservables.get(data);
        if (observable == null) {
            return;
        }
        if (data instanceof IRetrySubject) {
            if (!((IRetrySubject) data).isRetry()) {
                return;
            }
        }
        Disposable disposable = (Disposable) observable.compose(RxSchedule.applySchedulers()).subscribeWith(data);
        addDisposable(disposable);
    }
}
