/*
 * ViewModels post a message to showDialog, or any value to dismissDialog. The base activity and
 * fragment observe both and call showLoading or dismissLoading, ignoring the dismiss value.
 */
package com.aldemex.libvanke.six.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel 基类：loadingChange 通知页面显示或关闭加载框
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        // 显示加载框，值为提示文字
        val showDialog by lazy { MutableLiveData<String>() }

        // 关闭加载框
        val dismissDialog by lazy { MutableLiveData<Boolean>() }
    }
}
