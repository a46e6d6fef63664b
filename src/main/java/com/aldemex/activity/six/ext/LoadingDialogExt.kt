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
    // A finishing activity gets no new dialog, but one already created for it is still shown.
    // One left by another activity is closed (unless that one is destroyed, its window with it)
    // and a dialog is built for this one.
    if (!isFinishing && loadingDialog?.ownerActivity != this) {
        loadingDialog?.takeIf { it.ownerActivity?.isDestroyed == false }?.dismiss()
        loadingDialog = LoadingDialog.create(this, R.style.LoadingDialog).apply { setOwnerActivity(this@showActivityLoading) }
    }
    loadingDialog?.takeIf { it.ownerActivity == this }?.show()
}

fun Activity.dismissActivityLoading() {
    // Another activity's dialog is left to that activity.
    if (loadingDialog?.ownerActivity != this) return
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
        if (!it.isFinishing && loadingDialog?.ownerActivity != it) {
            loadingDialog?.takeIf { d -> d.ownerActivity?.isDestroyed == false }?.dismiss()
            loadingDialog = LoadingDialog.create(it, R.style.LoadingDialog).apply { setOwnerActivity(it) }
        }
        loadingDialog?.takeIf { d -> d.ownerActivity == it }?.show()
    }
}

fun Fragment.dismissFragmentLoading() {
    if (loadingDialog?.ownerActivity != activity) return
    if (loadingDialog != null) {
        loadingDialog?.dismiss()
    }
    loadingDialog = null
}

/**
 * One dialog at a time is shared by the activities and fragments that call these helpers; it
 * belongs to the activity (a fragment's host) that built it.
 */
private var loadingDialog: LoadingDialog? = null
