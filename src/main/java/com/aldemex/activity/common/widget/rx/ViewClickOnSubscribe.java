/*
 * Emits the clicked View to each subscriber as an RxJava Observable. The public view field must be
 * set before subscribing, because subscribeActual calls setOnClickListener on it. Subscribing is
 * checked to happen on the main thread. The Listener serves as both the Disposable and the click
 * listener.
 */
package com.aldemex.activity.common.widget.rx;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public class ViewClickOnSubscribe extends Observable<View> {
    public View view;

    @Override
    public void subscribeActual(Observer<? super View> observer) {
        MainThreadDisposable.verifyMainThread();

        final Listener listener = new Listener(view, observer);
        observer.onSubscribe(listener);
        // A View holds one click listener, so a newer subscriber replaces an older one, and the
        // older one stops receiving clicks.
        view.setOnClickListener(listener);
    }

    public class Listener extends MainThreadDisposable implements View.OnClickListener {
        public View view;
        public Observer<? super View> observer;

        public Listener(View view, Observer<? super View> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // This clears whatever click listener the view has at this moment.
            view.setOnClickListener(null);
        }

        @Override
        public void onClick(View view) {
            if (!isDisposed()) {
                observer.onNext(view);
            }
        }
    }

}
