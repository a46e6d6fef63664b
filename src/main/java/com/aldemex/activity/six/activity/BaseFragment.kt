package com.aldemex.activity.six.activity

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.aldemex.activity.six.ext.dismissFragmentLoading
import com.aldemex.activity.six.ext.showFragmentLoading
import com.aldemex.libvanke.six.base.BaseViewModel
import com.aldemex.libvanke.six.base.BaseVmVbFragment

/**
 * The empty hooks below let subclasses override only what they use.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>(),
    AndroidExtensions by AndroidExtensionsImpl() {

    val binding: VB get() = mViewBind

    /**
     * The binding while the view exists, null before onCreateView and after onDestroyView.
     */
    fun getBindingOrNull(): VB? = if (view != null) mViewBind else null

    /** True for a page whose getTitleText is shown as the host's title. */
    open fun showTitleBar(): Boolean = false

    open fun getTitleText(): CharSequence = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (showTitleBar()) activity?.title = getTitleText()
    }

    override fun showLoading(message: String) {
        showFragmentLoading(message)
    }

    override fun dismissLoading() {
        dismissFragmentLoading()
    }

    /**
     * 懒加载只会执行一次
     */
    override fun lazyLoadData() {
    }


    /**
     * 页面创建就会回调
     * 设置xx信息
     * 初始化xxx
     */
    override fun initData() {
    }


    /**
     * 页面切换隐藏时候调用
     * 做一些隐藏时刷新操作
     */
    override fun onInvisible() {
    }


    /**
     * 页面缓存懒加载设置的时间
     *  如果 > 0，那么懒加载会延迟该时间后执行懒加载方法
     */
    override fun lazyLoadTime(): Long {
        // Every subclass delays lazyLoadData by 300 ms unless it overrides this.
        return 300L
    }
}
