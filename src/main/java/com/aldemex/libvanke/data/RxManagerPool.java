/*
 * A singleton pool that reuses up to ten RxManager objects. obtainManager takes the most recently
 * released manager, or makes a new one, and activates it; recycleManager disposes a manager before
 * offering it back. onTrimMemory drops every pooled manager at any trim level.
 */
package com.aldemex.libvanke.data;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Description 管理RxManager对象,用对象池管理
 */

public class RxManagerPool implements ComponentCallbacks2 {

    /**
     * With capacity 10, releases beyond that are dropped.
     */
    public RxManagerPool.Pool<RxManager> pool = new Pool<>(10);

    public static RxManagerPool getInstance() {
        return RxManagerPool.Holder.instance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {
        clear();
    }

    public void clear() {
        pool.clear();
    }

    public RxManager obtainManager() {
        RxManager RxManager = pool.acquire();
        if (RxManager == null) {
            RxManager = new RxManager();
        }
        // Pooled managers were disposed on recycle, so activation gives them a fresh composite
        // before reuse.
        RxManager.activate();
        return RxManager;
    }

    /**
     * 同 obtainManager
     */
    public RxManager obtain() {
        return obtainManager();
    }

    public void recycleManager(RxManager RxManager) {
        // Disposal happens even when release returns false because the pool is full or already
        // holds this manager.
        RxManager.dispose();
        pool.release(RxManager);
    }

    public static class Holder {
        public static RxManagerPool instance = new RxManagerPool();
    }

    /**
     * An array-backed stack guarded by lock: release pushes, and acquire pops from the top or
     * returns null when empty. For example, after releasing A and then B, acquire returns B.
     */
    public static class Pool<T> implements Pools.Pool<T> {
        public final Object[] elements;
        public final Object lock = new Object();
        public int size;

        public Pool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            } else {
                this.elements = new Object[maxPoolSize];
            }
        }

        @Override
        public T acquire() {
            Object instance = null;
            synchronized (lock) {
                if (size > 0) {
                    int lastPooledIndex = size - 1;
                    instance = elements[lastPooledIndex];
                    elements[lastPooledIndex] = null;
                    --size;
                }
            }
            return (T) instance;
        }

        @Override
        public boolean release(@NonNull T data) {
            synchronized (lock) {
                // This identity check keeps the same object from being pooled twice.
                if (this.containsElement(data)) {
                    return false;
                } else if (size < elements.length) {
                    elements[size] = data;
                    ++size;
                    return true;
                } else {
                    return false;
                }
            }
        }

        public void clear() {
            synchronized (lock) {
                // The slots are nulled so the array no longer holds the dropped managers.
                for (int i = 0; i < size; i++) {
                    elements[i] = null;
                }
                size = 0;
            }
        }

        private boolean containsElement(@NonNull T element) {
            for (int i = 0; i < size; ++i) {
                if (elements[i] == element) {
                    return true;
                }
            }
            return false;
        }
    }
}
