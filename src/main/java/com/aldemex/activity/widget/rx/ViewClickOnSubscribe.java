/*
 * Turns clicks on a view into an RxJava 1 stream. Subscribing on the main thread installs a click
 * listener that emits the view field on each click, and unsubscribing clears the listener again.
 */
package com.aldemex.activity.widget.rx;

import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class ViewClickOnSubscribe implements Observable.OnSubscribe<View> {

    View view;

    @Override
    public void call(final Subscriber<? super View> subscriber) {
        MainThreadSubscription.verifyMainThread();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!subscriber.isUnsubscribed()){
                    // Emits the view field, not the clicked argument v.
                    subscriber.onNext(view);
                }
            }
        };
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                // Clears whatever click listener the view holds at that moment, not only the one
                // installed here.
                view.setOnClickListener(null);
            }
        });
        view.setOnClickListener(listener);
    }
}
