/*
 * Ties a lifecycle-bound EventFragment to the default EventBus: it registers when constructed,
 * unregisters in onDestroy, and passes each event delivered on the main thread to process unless
 * isHandled reports it as already handled.
 */
package com.sylanor.fragmentevent;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sylanor.fragmentevent.lifemanager.EventFragment;
import com.sylanor.fragmentevent.lifemanager.Lifecycle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模板类 提供事件派发封装
 */
public abstract class BaseEventFragment<T> extends EventFragment {

    public BaseEventFragment(Context context,
            @NonNull Lifecycle lifecycle) {
        super(context, lifecycle);
        EventBus.getDefault().register(this);
    }

    public Context getEventContext() {
        return context;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 基本事件为主线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(T t) {
        // Returning true from isHandled drops the event before process runs, so subclasses filter
        // out repeated events there.
        if (!isHandled(t)) {
            process(t);
        }
    }

    @Override public void onStart() {
        super.onStart();
    }

    /**
     * 此事件是否被重复处理
     *
     * @return true：已被处理，false：未被处理
     */
    public abstract boolean isHandled(T t);

    /**
     * 处理事件
     */
    public abstract void process(T t);

}
