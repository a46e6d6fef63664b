/*
 * Joins several yes/no checks into one RxJava stream that emits true only if every check returns
 * true, and subscribes it through an RxManager. The call order is addReaction for each check, then
 * bindSubscriber, which zips the checks added so far, then subscribe; checks added after binding
 * are left out. release clears everything and returns an active manager to the pool.
 */
package com.aldemex.libvanke.util;

import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxManagerPool;
import com.aldemex.libvanke.net.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class RxAction {
    public interface Reaction {
        boolean check();
    }

    public RxManager rxManager;

    public ArrayList<Observable<Boolean>> observables;

    public Observable<Boolean> combinedObservable;

    public BaseSubscriber<Boolean> subscriber;

    public RxAction() {
        this(RxManagerPool.getInstance().obtainManager());
    }

    public RxAction(RxManager rxManager) {
        this.rxManager = rxManager;

        observables = new ArrayList<>();
    }

    public void bindSubscriber(BaseSubscriber<Boolean> subscriber) {
        this.subscriber = subscriber;

        // With no checks added, zip has no sources and completes without emitting a value.
        combinedObservable = Observable.zip(observables, new Function<Object[], Boolean>() {
            @Override
            public Boolean apply(Object[] objects) {
                for (int i = 0; i < objects.length; i++) {
                    if (!((Boolean) objects[i])) {
                        return false;
                    }
                }

                return true;
            }
        });
    }

    public void release() {
        observables.clear();
        subscriber = null;
        combinedObservable = null;

        if (rxManager != null && rxManager.isActive()) {
            RxManagerPool.getInstance().recycleManager(rxManager);
        }
    }

    /**
     * Does nothing before bindSubscriber or after release, since both leave a needed field null.
     */
    public void subscribe() {
        if ((rxManager != null)
                && (combinedObservable != null)
                && (subscriber != null)) {
            rxManager.subscribe(combinedObservable, subscriber);
        }
    }

    public RxAction addReaction(final RxAction.Reaction reaction) {
        // check() runs inside map when the stream is subscribed, not here; a null reaction counts
        // as a failed check.
        Observable<Boolean> observable = Observable.just(Boolean.TRUE).map(new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean ignored) throws Exception {
                if (reaction == null) {
                    return false;
                } else {
                    return reaction.check();
                }
            }
        });

        observables.add(observable);

        return this;
    }
}
