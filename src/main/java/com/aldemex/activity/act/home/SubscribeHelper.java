package com.aldemex.activity.act.home;

import com.aldemex.libvanke.data.ReUseSubscriber;
import com.aldemex.libvanke.data.RxSchedule;

import io.reactivex.Observable;

/**
 * Subscribes the older home screens' one-off requests: the request runs on the IO scheduler and
 * the subscriber is called back on the main thread.
 */
public class SubscribeHelper {

    public static <T> void subscribe(Observable<T> observable, ReUseSubscriber<T> subscriber) {
        observable.compose(RxSchedule.<T>applySchedulers()).subscribe(subscriber);
    }
}
