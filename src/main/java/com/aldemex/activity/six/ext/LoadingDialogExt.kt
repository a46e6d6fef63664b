package com.aldemex.activity.six.ext

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.aldemex.activity.R
import com.aldemex.activity.commonview.LoadingDialog

/*
 * activity 加载框展示隐藏
 */
fun AppCompatActivity.showActivityLoading(message: String = "请求网络中") {
    // A finishing activity gets no new dialog, but one already created is still shown.
    if (!isFinishing && loadingDialog == null) {
        loadingDialog = LoadingDialog.create(this, R.style.LoadingDialog)
    }
    loadingDialog?.show()
}

fun Activity.dismissActivityLoading() {
    if (loadingDialog != null) {
        loadingDialog?.dismiss()
    }
    // It is reset after dismiss, so the next show builds a dialog for the current host.
    loadingDialog = null
}

/**
 * fragment 加载框展示隐藏
 */
fun Fragment.showFragmentLoading(message: String = "请求网络中") {
    activity?.let {
        if (!it.isFinishing && loadingDialog == null) {
            loadingDialog = LoadingDialog.create(it, R.style.LoadingDialog)
        }
        loadingDialog?.show()
    }
}

fun Fragment.dismissFragmentLoading() {
    if (loadingDialog != null) {
        loadingDialog?.dismiss()
    }
    loadingDialog = null
}

/**
 * One dialog is shared by every activity and fragment that calls these helpers.
 */
private var loadingDialog: LoadingDialog? = null
