/*
 * Static RxJava helpers for chains that carry HttpResult responses. They provide a one-shot
 * source, an error fallback, a widening from HttpResultNew to HttpResult, a data unwrapper, and a
 * transformer that runs work on Schedulers.io() and delivers results on the main thread. They
 * share no state, and each call builds a new object, so they can be combined in any order within a
 * chain.
 */
package com.aldemex.libvanke.data;

import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxSchedule {

    /**
     * Emits v once and then completes, on each subscription; the disposed check skips both signals
     * for a subscriber that has already cancelled.
     */
    public static <T> Observable<T> just(final T v) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) {
                if (!e.isDisposed()) {
                    e.onNext(v);
                    e.onComplete();
                }
            }
        });
    }

    /**
     * Gives a fallback that swaps any error for a freshly built HttpResultNew, so the Throwable
     * itself is lost.
     */
    public static <T> Function<Throwable, HttpResultNew<T>> onErrorReturnEmpty() {
        return new Function<Throwable, HttpResultNew<T>>() {
            @Override
            public HttpResultNew<T> apply(Throwable e) {
                return new HttpResultNew<>();
            }
        };
    }

    public static <T> Observable<HttpResult<T>> asHttpResult(Observable<HttpResultNew<T>> source) {
        return source.map(new Function<HttpResultNew<T>, HttpResult<T>>() {
            @Override
            public HttpResult<T> apply(HttpResultNew<T> httpResultNew) {
                // HttpResultNew is a subtype of HttpResult, so the same instance passes through
                // unchanged and only its static type widens.
                return httpResultNew;
            }
        });
    }

    /**
     * Unwraps each HttpResult to its data (HttpResultUnwrapper).
     */
    @SuppressWarnings("unchecked")
    public static <T> Function<HttpResult<T>, T> handleResult() {
        // The raw cast lets one Object-typed unwrapper serve every T; the data's actual type is
        // not checked here.
        return (Function) new HttpResultUnwrapper();
    }

    /**
     * 线程调度
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Upstream work and disposal both run on Schedulers.io(). Downstream callbacks are
        // delivered on the Android main thread.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
