package com.aldemex.libvanke.data;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Same scheduling as SchedulerTransformer. Subscribe and unsubscribe run on Schedulers.io(), and
 * observation runs on the Android main thread.
 */
class SchedulerTransformerAlt implements ObservableTransformer<Object, Object> {

    @Override
    public ObservableSource<Object> apply(Observable<Object> upstream) {
        // Because observeOn comes last, only downstream operators move to the main thread.
        return upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public SchedulerTransformerAlt() {}

}
