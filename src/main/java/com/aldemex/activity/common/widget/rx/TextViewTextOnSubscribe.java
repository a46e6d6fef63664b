/*
 * Turns the text edits on one TextView into an RxJava source of CharSequence values. Each
 * subscribe must run on the main thread and builds its own Listener. That Listener is both the
 * observer's Disposable and the view's TextWatcher. It is handed to the observer before it is
 * attached to the view. Only onTextChanged emits, passing the current text, and disposing removes
 * the watcher from the view.
 */
package com.aldemex.activity.common.widget.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class TextViewTextOnSubscribe implements ObservableSource<CharSequence> {
    public final TextView textView;

    public TextViewTextOnSubscribe(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void subscribe(final Observer<? super CharSequence> observer) {
        MainThreadDisposable.verifyMainThread();

        final Listener listener = new Listener(textView, observer);
        // The observer may dispose inside onSubscribe, before the watcher is added; the isDisposed
        // check in onTextChanged then blocks any emission.
        observer.onSubscribe(listener);
        textView.addTextChangedListener(listener);
    }

    public class Listener extends MainThreadDisposable implements TextWatcher {
        public TextView textView;
        public Observer<? super CharSequence> observer;

        public Listener(TextView textView, Observer<? super CharSequence> observer) {
            this.textView = textView;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            textView.removeTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Events that arrive after dispose are dropped instead of being sent to a finished
            // observer.
            if (!isDisposed()) {
                observer.onNext(charSequence);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}
