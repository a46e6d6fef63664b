/*
 * Stores one service proxy per interface in a ViewModel, so it outlives configuration changes of
 * its owner. Builder.build looks the model up in the owner's ViewModelStore under the interface's
 * class name, and the factory creates the service through HttpManager only when nothing is stored
 * under that key.
 */
package com.aldemex.libvanke.net.liverequestadpater

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.aldemex.libvanke.data.HttpManager

/**
 * 持有一个接口实例的 ViewModel。接口由 HttpManager 创建，其 Retrofit 装有 LiveRequestCallAdapterFactory，
 * 返回 LiveRequest 的方法因此得到被观察时才发出的请求
 */
class LiveModel<T> internal constructor(private val api: T) : ViewModel() {

    fun getService(): T {
        return api
    }

    class Builder {
        /**
         * 按接口类名存放在 owner 的 ViewModelStore 中：同一 owner 同一接口只建一次
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> build(owner: ViewModelStoreOwner, clazz: Class<T>): LiveModel<T> {
            val factory = object : ViewModelProvider.Factory {
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    return LiveModel(http.createService(clazz)) as VM
                }
            }
            // Keying by class name lets models for different interfaces share one store; the
            // unchecked cast relies on each key holding only the model for that interface.
            return ViewModelProvider(owner, factory).get(clazz.name, LiveModel::class.java) as LiveModel<T>
        }

        private val http: IHttp
            get() = HttpManager.getInstance()
    }
}
