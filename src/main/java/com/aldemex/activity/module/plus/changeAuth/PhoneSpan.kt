/*
 * Tappable text span that requests CALL_PHONE through AppUtils and passes the result to
 * PhoneSpanPermissionListener.
 */
package com.aldemex.activity.module.plus.changeAuth

import android.Manifest
import android.view.View
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.aldemex.activity.common.utils.AppUtils

class PhoneSpan internal constructor() : QMUITouchableSpan(0, 0, 0, 0) {
    /**
     * This must be assigned before any click, or the lateinit access throws.
     */
    lateinit var fragment: ChoiceFragment
    override fun onSpanClick(widget: View) {
        AppUtils.checkPermissionWithOutDialog(fragment.requireActivity(), PhoneSpanPermissionListener(fragment), Manifest.permission.CALL_PHONE)
    }
}
