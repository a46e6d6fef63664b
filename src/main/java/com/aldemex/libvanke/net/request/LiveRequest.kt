/*
 * Ties one request to LiveData: setters configure the loading display, error handling and
 * callbacks, send stores its params and starts the request through the subclass's enqueue, and the
 * subclass reports back on the main thread through onSuccess or onFailure. onRequestStart and
 * onRequestEnd bracket each attempt with the chosen loading UI. A success becomes the LiveData
 * value and goes to the global post-execute hook from LiveModelConfig; a failure passes through an
 * error handler, then to either the onError callback or the handler's request-error path.
 */
package com.aldemex.libvanke.net.request

import androidx.lifecycle.LiveData
import com.aldemex.libvanke.net.liverequestadpater.LiveModelConfig
import com.aldemex.libvanke.net.request.error.IErrorHandler
import com.aldemex.libvanke.varyview.IInteractorView

/**
 * 以 LiveData 形式返回的请求：调用 send 时才发出请求，成功的结果作为值分发给观察者
 */
abstract class LiveRequest<T> : LiveData<T>(), ObtainRequest<T> {

    /**
     * 视图控制器：请求进行中按加载模式显示加载，结束后恢复
     */
    private var replacer: IInteractorView? = null

    /**
     * 加载模式：0 整页加载界面，1 加载对话框，2 不显示加载
     */
    private var mode: Int = 0

    /** 是否显示加载 */
    private var loading: Boolean = true

    /** 出错时的回调；设置后由它代替错误处理器展示错误 */
    private var errorAction: ((Throwable) -> Unit)? = null

    /** 本请求的错误处理器，未设置时用 LiveModelConfig 的 */
    private var errorHandler: IErrorHandler? = null

    /** 上次 send 的参数，retry 时再用 */
    private var lastParams: Any? = null

    override val pageType: Int
        get() = mode

    override val interactorView: IInteractorView?
        get() = replacer

    /** 出错时是否吐司 */
    private var toast: Boolean = true

    override val isShowToast: Boolean
        get() = toast

    /**
     * Fixed at null; this class never sets a tag.
     */
    override val tag: Any? = null

    fun showLoading(show: Boolean): LiveRequest<T> {
        loading = show
        return this
    }

    fun showErrorToast(show: Boolean): LiveRequest<T> {
        toast = show
        return this
    }

    fun onError(action: (Throwable) -> Unit): LiveRequest<T> {
        errorAction = action
        return this
    }

    /** 请求结束（成功或失败）后的回调 */
    private var finishAction: (() -> Unit)? = null

    fun onFinish(action: () -> Unit): LiveRequest<T> {
        finishAction = action
        return this
    }

    fun exceptionAction(handler: IErrorHandler?): LiveRequest<T> {
        errorHandler = handler
        return this
    }

    /**
     * 发出请求。params 不为空时代替创建请求时给的参数：有请求体的请求作为请求体，否则 Map 的各项作为查询参数
     * （只有一个查询参数时也可直接给它的值）
     */
    fun send(params: Any? = null) {
        // Stored before sending, so retry repeats exactly the last params, including null for the
        // ones given at creation.
        lastParams = params
        onRequestStart()
        enqueue(params)
    }

    override fun retry() {
        send(lastParams)
    }

    /** 按 params 执行请求，结束时在主线程调用 onSuccess 或 onFailure */
    protected abstract fun enqueue(params: Any?)

    protected fun onSuccess(result: T?) {
        // The loading UI is cleared before the value is dispatched, so observers see the restored
        // view.
        onRequestEnd()
        // Setting value must happen on the main thread, which is why enqueue implementations call
        // back there.
        value = result
        LiveModelConfig.getGlobalPostExecute()?.onPostExecute(result)
    }

    protected fun onFailure(t: Throwable) {
        onRequestEnd()
        val handler = errorHandler ?: LiveModelConfig.getErrorHandler()
        // The handler may map the throwable to another one; with no handler the original is used
        // and, without an onError callback, nothing else happens.
        val error = handler?.handleError(t) ?: t
        val action = errorAction
        if (action != null) {
            action(error)
        } else {
            handler?.handleRequestError(this, error)
        }
    }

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
        if (!loading) return
        // Example: mode 0 shows the full-page loading view, mode 1 a progress dialog, and mode 2
        // or any other number shows nothing.
        when (mode) {
            0 -> replacer?.showLoading(null)
            1 -> replacer?.showProgressDialog()
        }
    }

    /** 请求结束（成功或失败）时调用 */
    protected fun onRequestEnd() {
        // Runs before the loading check, so finishAction fires even when loading is hidden.
        finishAction?.invoke()
        if (!loading) return
        when (mode) {
            0 -> replacer?.restore()
            1 -> replacer?.dismissProgressDialog()
        }
    }
}
