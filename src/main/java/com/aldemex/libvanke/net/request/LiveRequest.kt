package com.aldemex.libvanke.net.request

import androidx.lifecycle.LiveData
import com.aldemex.libvanke.varyview.IInteractorView

/**
 * 以 LiveData 形式返回的请求：被观察时才发出请求，结果作为值分发给观察者
 */
abstract class LiveRequest<T> : LiveData<T>() {

    /**
     * 视图控制器：请求进行中按加载模式显示加载，结束后恢复
     */
    private var replacer: IInteractorView? = null

    /**
     * 加载模式：0 整页加载界面，1 加载对话框，2 不显示加载
     */
    private var mode: Int = 0

    fun viewReplacer(viewReplacer: IInteractorView?): LiveRequest<T> {
        replacer = viewReplacer
        return this
    }

    fun loadingMode(mode: Int): LiveRequest<T> {
        this.mode = mode
        return this
    }

    /** 请求发出时调用 */
    protected fun onRequestStart() {
        when (mode) {
            0 -> replacer?.showLoading(null)
            1 -> replacer?.showProgressDialog()
        }
    }

    /** 请求结束（成功或失败）时调用 */
    protected fun onRequestEnd() {
        when (mode) {
            0 -> replacer?.restore()
            1 -> replacer?.dismissProgressDialog()
        }
    }
}
