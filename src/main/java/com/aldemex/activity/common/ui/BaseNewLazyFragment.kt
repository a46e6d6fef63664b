/*
 * Base fragment that inflates its content from a layout ID or a custom view. In onViewCreated it
 * creates an interactor view over getLoadingTargetView, then runs onBeforeInitView and
 * initViewsAndEvents in that order. Loading, empty, error, toast and progress calls are delegated
 * to that interactor, and event bus registration follows the view's lifetime. An RxManager is
 * taken from the pool on construction and returned in onDestroy.
 */
package com.aldemex.activity.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.data.RxManagerPool
import com.aldemex.libvanke.varyview.CommonInteractorView
import com.aldemex.libvanke.varyview.IInteractorView

import org.greenrobot.eventbus.EventBus

/**
 * 懒加载：首次 onResume 时才会执行 lazyLoad
 */
abstract class BaseNewLazyFragment : Fragment(), IInteractorView,
    AndroidExtensions by AndroidExtensionsImpl() {

    abstract fun lazyLoad()

    /**
     * Set only after lazyLoad returns, so an exception leaves it false and the next onResume
     * retries; setting it back to false forces a reload.
     */
    var lazyLoaded = false
    private var interactorView: IInteractorView? = null

    private var contentContainer: ViewGroup? = null

    private val simpleNameLazy = lazy { this::class.java.simpleName }

    open fun isBindEventBusHere(): Boolean = false

    val classSimpleName: String
        get() = simpleNameLazy.value

    abstract fun getContentViewLayoutID(): Int

    fun getCustomContentView(): View? = null

    abstract fun initViewsAndEvents()

    open fun onBeforeInitView() {}

    open fun getInteractorView(targetView: View?): IInteractorView? =
        CommonInteractorView(activity, targetView)

    /**
     * Obtained when the fragment is constructed and recycled to the pool in onDestroy, so it
     * should not be used after that.
     */
    @JvmField
    var rxManager: RxManager = RxManagerPool.getInstance().obtainManager()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentContainer = container

        return when {
            getContentViewLayoutID() != 0 -> inflater.inflate(
                getContentViewLayoutID(),
                container,
                false
            )
            else -> getCustomContentView() ?: super.onCreateView(
                inflater,
                container,
                savedInstanceState
            )
        }

    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoad()
            lazyLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before initViewsAndEvents so that show calls made there reach it.
        interactorView = getInteractorView(getLoadingTargetView());
        onBeforeInitView()
        initViewsAndEvents()

        // isBindEventBusHere must answer the same way in onDestroyView, or the register and
        // unregister calls will not pair up.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this)
        }
    }

    abstract fun getLoadingTargetView(): View?

    override fun onDestroy() {
        super.onDestroy()
        RxManagerPool.getInstance().recycleManager(rxManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Every interactor call is a no-op while interactorView is null, which includes the time
     * before onViewCreated.
     */
    override fun showLoading(msg: String?) {
        interactorView?.showLoading(msg)
    }

    override fun restore() {
        interactorView?.restore()
    }

    override fun showEmpty(
        msg: String?,
        imgResId: Int,
        btnText: String?,
        onClickListener: View.OnClickListener?
    ) {
        interactorView?.showEmpty(msg, imgResId, btnText, onClickListener)
    }

    override fun showError(
        msg: String?,
        imgResId: Int,
        btnText: String?,
        onClickListener: View.OnClickListener?
    ) {
        interactorView?.showError(msg, imgResId, btnText, onClickListener)
    }

    override fun showToast(msg: String?) {
        interactorView?.showToast(msg)
    }

    override fun showProgressDialog() {
        interactorView?.showProgressDialog()
    }

    override fun dismissProgressDialog() {
        interactorView?.dismissProgressDialog()
    }
}
