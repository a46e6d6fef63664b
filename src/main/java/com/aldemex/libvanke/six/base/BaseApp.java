/*
 * The Application itself acts as a ViewModelStoreOwner, so getViewModelProvider hands out
 * ViewModels kept for the app's whole lifetime. They are created through AndroidViewModelFactory,
 * which can pass this Application to AndroidViewModel constructors.
 */
package com.aldemex.libvanke.six.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Application 基类：持有一个与应用同生命周期的 ViewModelStore，供全局共享的 ViewModel 使用。
 */
public class BaseApp extends Application implements ViewModelStoreOwner {

    private ViewModelStore appViewModelStore;
    private ViewModelProvider.Factory factory;

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // The store and the factory are each created on first request and then reused.
        if (appViewModelStore == null) {
            appViewModelStore = new ViewModelStore();
        }
        return appViewModelStore;
    }

    /**
     * 获取应用级 ViewModelProvider，同一个类得到同一个 ViewModel 实例
     */
    public ViewModelProvider getViewModelProvider() {
        // A new provider on every call is fine, because the instances live in the store, not in
        // the provider.
        return new ViewModelProvider(this, getAppFactory());
    }

    private ViewModelProvider.Factory getAppFactory() {
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
        }
        return factory;
    }
}
