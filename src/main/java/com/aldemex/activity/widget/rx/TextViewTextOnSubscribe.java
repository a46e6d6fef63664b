/*
 * Turns a TextView's text into an RxJava 1 stream. Each subscription adds its own TextWatcher,
 * emits the current text at once, then emits the new text after every change. Unsubscribing
 * removes that watcher. Subscribing has to happen on the main thread.
 */
package com.aldemex.activity.widget.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public final class TextViewTextOnSubscribe implements Observable.OnSubscribe<CharSequence> {

    final TextView textView;

    public TextViewTextOnSubscribe(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void call(final Subscriber<? super CharSequence> subscriber) {
        // Throws unless called on the main thread, because the watcher is attached to a view.
        MainThreadSubscription.verifyMainThread();

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Registered before the watcher is attached, so unsubscribing always detaches this
        // subscriber's own watcher; MainThreadSubscription runs onUnsubscribe on the main thread.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                textView.removeTextChangedListener(watcher);
            }
        });
        textView.addTextChangedListener(watcher);
        // Emits the current text right away, so a subscriber sees an initial value before any
        // edit, even when the text is empty.
        subscriber.onNext(textView.getText());
    }
}
