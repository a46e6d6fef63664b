/*
 * Abstract fragment base that inflates the subclass layout, wraps the subclass's loading target in
 * an interactor view, then runs the subclass setup hooks. Each resume reports a page start to
 * analytics and fires the first-resume and lazy-load hooks once per instance, and each pause
 * reports the page end. Loading, error, empty and toast calls are forwarded to the interactor
 * view, and the pooled RxManager goes back to its pool on destroy.
 */
package com.aldemex.libvanke.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.umeng.analytics.MobclickAgent
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.data.RxManagerPool
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.varyview.CommonInteractorView
import com.aldemex.libvanke.varyview.IInteractorView
import org.greenrobot.eventbus.EventBus

/**
 * 功能： Fragment基础类
 */
abstract class BaseLazyFragment2 : Fragment(), IInteractorView {

    //是否第一次resume过
    protected var resumedOnce: Boolean = false

    /**
     * 是否懒加载标志位
     */
    var lazyLoaded = false

    /**
     * 交互视图
     */
    var interactorView: IInteractorView? = null

    /**
     * 获取交互视图实例
     */
    open fun getInteractorView(content: View?): IInteractorView? {
        // Wraps the view that onViewCreated takes from getLoadingTargetView; override to supply
        // another state view.
        return CommonInteractorView(activity, content)
    }

    /**
     * 获取自定义内容视图实例
     */
    protected open fun getCustomContentView(): View? = null

    protected var container: ViewGroup? = null

    /**
     * 日志
     */
    private val logTag: String by lazy {
        // Evaluated once on first use, so the tag is the runtime subclass's simple name.
        this.javaClass.simpleName
    }

    protected fun logTag(): String = logTag

    /**
     * 获取layout ID
     */
    abstract fun getContentViewLayoutID(): Int

    /**
     * 是否需要使用EventBus
     */
    open fun isBindEventBusHere(): Boolean = false

    /**
     * 订阅管理，销毁时回收
     */
    @JvmField
    var rxManager: RxManager = RxManagerPool.getInstance().obtainManager()

    /**
     * 在View初始化之前处理
     */
    protected open fun onBeforeInitView() {}

    /**
     * 初始化View
     */
    abstract fun initViewsAndEvents()

    /**
     * 懒加载
     */
    abstract fun lazyLoad()

    /**
     * 第一次触发Resume的地方
     */
    protected open fun onFirstResume() {}

    /**
     * 加载状态显示的目标视图
     */
    abstract fun getLoadingTargetView(): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        Logger.logMessage(logTag, "onCreateView")
        this.container = container
        // A layout ID of 0 means no XML layout: a supplied custom view is used, otherwise
        // Fragment's default. Any other ID is inflated unattached, because the fragment manager
        // attaches it.
        return when (getContentViewLayoutID()) {
            0 -> if (getCustomContentView() != null) getCustomContentView() else super.onCreateView(inflater, container, savedInstanceState)
            else -> inflater.inflate(getContentViewLayoutID(), container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage(logTag, "onViewCreated")
        // Built before the init hooks so that state calls made in initViewsAndEvents reach a view;
        // any earlier calls are dropped by the null-safe forwarding below.
        interactorView = getInteractorView(getLoadingTargetView())
        onBeforeInitView()
        initViewsAndEvents()
        if (isBindEventBusHere()) {
            // Unregistered in onDestroyView, so isBindEventBusHere must answer the same at both
            // points to keep registration balanced.
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so a new lifecycle runs lazyLoad again; rxManager must not be used after it is
        // recycled here.
        lazyLoaded = false
        RxManagerPool.getInstance().recycleManager(rxManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(this.javaClass.canonicalName)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(this.javaClass.canonicalName)
        // resumedOnce is only set in the branch below, so on the first resume onFirstResume runs
        // before lazyLoad. With both flags false, the first resume calls both hooks and sets both
        // flags true, and later resumes call neither.
        if (!resumedOnce) {
            onFirstResume()
        }
        if (!lazyLoaded) {
            lazyLoad()
            lazyLoaded = true
            resumedOnce = true
        }
    }

    /**
     * 显示进度Loading框
     */
    override fun showProgressDialog() {
        interactorView?.showProgressDialog()
    }

    /**
     * 关闭进度Loading框
     */
    override fun dismissProgressDialog() {
        interactorView?.dismissProgressDialog()
    }

    override fun showToast(msg: String?) {
        interactorView?.showToast(msg)
    }

    override fun showLoading(msg: String?) {
        interactorView?.showLoading(msg)
    }

    override fun showError(
        msg: String?,
        imgResId: Int,
        btnText: String?,
        onClickListener: View.OnClickListener?
    ) {
        interactorView?.showError(msg, imgResId, btnText, onClickListener)
    }

    override fun showEmpty(
        msg: String?,
        imgResId: Int,
        btnText: String?,
        onClickListener: View.OnClickListener?
    ) {
        interactorView?.showEmpty(msg, imgResId, btnText, onClickListener)
    }

    override fun restore() {
        interactorView?.restore()
    }

}
