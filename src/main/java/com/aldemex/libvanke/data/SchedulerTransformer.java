package com.aldemex.libvanke.data;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Untyped form of applySchedulers. Subscription and disposal run on Schedulers.io(), and results
 * arrive on the Android main thread.
 */
class SchedulerTransformer implements ObservableTransformer<Object, Object> {

    @Override
    public ObservableSource<Object> apply(Observable<Object> upstream) {
        // Operators chained after this one run on the main thread because observeOn is placed
        // last.
        return upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public SchedulerTransformer() {}

}
