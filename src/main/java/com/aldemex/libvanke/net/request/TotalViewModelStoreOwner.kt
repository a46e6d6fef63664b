/*
 * Process-wide ViewModelStoreOwner: one lazily built instance holds a single store, so ViewModels
 * obtained through it are shared and outlive any page.
 */
package com.aldemex.libvanke.net.request

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 进程级的 ViewModelStoreOwner：其中的 ViewModel 不随页面销毁，供页面之外（ViewModel、模块）取用
 */
class TotalViewModelStoreOwner private constructor() : ViewModelStoreOwner {

    override val viewModelStore: ViewModelStore = ViewModelStore()

    companion object {
        // lazy is synchronized by default, so concurrent first calls still get one instance.
        @JvmStatic
        val instance: TotalViewModelStoreOwner by lazy { TotalViewModelStoreOwner() }
    }
}
