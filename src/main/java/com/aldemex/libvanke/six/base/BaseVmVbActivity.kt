/*
 * onCreate inflates the ViewBinding and resolves the ViewModel class by reading the subclass's
 * generic arguments through VmVbReflect. It then wires the loading LiveData before calling
 * initView and createObserver. Subclasses must name concrete VM and VB types in their superclass,
 * or the reflection throws IllegalStateException.
 */
package com.aldemex.libvanke.six.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Activity 基类：按泛型参数创建 ViewModel 与 ViewBinding，并把 ViewModel 的加载状态交给
 * showLoading / dismissLoading
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mViewBind: VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中")

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null parent leaves attaching the root to setContentView on the next line.
        mViewBind = VmVbReflect.inflate(this, layoutInflater, null)
        setContentView(mViewBind.root)
        // Scoped to this activity, so the same instance survives configuration changes.
        mViewModel = ViewModelProvider(this).get(VmVbReflect.viewModelClass<VM>(this))
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
    }

    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
    }
}
