/*
 * The fragment lifecycle drives the flow. onCreateView inflates the binding by reflection, and
 * onViewCreated resolves the ViewModel and runs the subclass setup hooks. The first onResume after
 * each view creation posts lazyLoadData to the main thread after lazyLoadTime() milliseconds. The
 * binding exists only between onCreateView and onDestroyView, which also cancels any pending lazy
 * load; onPause reports onInvisible.
 */
package com.aldemex.libvanke.six.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Fragment 基类：按泛型参数创建 ViewModel 与 ViewBinding；首次可见后延迟 lazyLoadTime() 执行
 * 一次 lazyLoadData()，隐藏时回调 onInvisible()
 */
abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    /**
     * The delayed lazy load is the only work posted here, so onDestroyView can drop every pending
     * message.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 是否还未执行过懒加载
    private var isFirst: Boolean = true

    lateinit var mViewModel: VM

    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val mViewBind: VB get() = _binding!!

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    open fun createObserver() {}

    open fun initData() {}

    open fun onInvisible() {}

    abstract fun showLoading(message: String = "请求网络中")

    abstract fun dismissLoading()

    /**
     * 懒加载延迟的毫秒数
     */
    open fun lazyLoadTime(): Long = 300

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = VmVbReflect.inflate(this, inflater, container)
        // The root is returned unattached, because inflate passes false for attaching; the
        // fragment manager adds it to container.
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so that a view recreated, for example after returning from the back stack, loads
        // its data again.
        isFirst = true
        // The ViewModel is scoped to the fragment, not its view, so it survives view recreation
        // while the observers below are registered again for each view.
        mViewModel = ViewModelProvider(this).get(VmVbReflect.viewModelClass<VM>(this))
        initView(savedInstanceState)
        createObserver()
        registerUiChange()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        onInvisible()
    }

    private fun onVisible() {
        // The lazy load starts only from a started or resumed state.
        if (lifecycle.currentState == Lifecycle.State.STARTED || lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (isFirst) {
                isFirst = false
                // With the default 300, data loads about 300 ms after the first resume. If the
                // view is destroyed first, onDestroyView removes the post, and the null check
                // covers a run after the binding is cleared.
                handler.postDelayed({
                    if (_binding != null) {
                        lazyLoadData()
                    }
                }, lazyLoadTime())
            }
        }
    }

    private fun registerUiChange() {
        // Bound to viewLifecycleOwner, so the observers go away with the view and are not
        // duplicated when it is recreated.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending lazy load before the binding is dropped.
        handler.removeCallbacksAndMessages(null)
        _binding = null
    }
}
