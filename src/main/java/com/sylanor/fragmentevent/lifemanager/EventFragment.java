/*
 * Lifecycle listener that tracks whether its host is stopped or destroyed, and registers itself
 * with the given lifecycle as soon as it is constructed.
 */
package com.sylanor.fragmentevent.lifemanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.sylanor.fragmentevent.util.Utils;

/**
 * @Description 跟随所属生命周期记录停止与销毁状态；在后台线程创建时，改到主线程注册到生命周期
 */
public class EventFragment implements LifecycleListener{
    public boolean stopped = false;
    public boolean destroyed = false;
    public Context context;
    public final Lifecycle lifecycle;
    public final Handler mainHandler;
    /**
     * Posted to the main looper so addListener, and the state replay it triggers, runs on the main
     * thread.
     */
    public final Runnable addToLifecycleTask = new Runnable() {
        @Override
        public void run() {
            EventFragment.this.lifecycle.addListener(EventFragment.this);
        }
    };

    public EventFragment(Context context, @NonNull Lifecycle lifecycle) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.lifecycle = lifecycle;
        this.context = context;

        // Until the posted task runs, stopped keeps its default false.
        if (Utils.isOnBackgroundThread()) {
            this.mainHandler.post(this.addToLifecycleTask);
        } else {
            lifecycle.addListener(this);
        }

    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // Dropped on destroy so the host context is not kept alive through this listener.
        this.context = null;
    }

    @Override
    public void onStart() {
        stopped = false;
    }

    @Override
    public void onStop() {
        stopped = true;
    }
}
