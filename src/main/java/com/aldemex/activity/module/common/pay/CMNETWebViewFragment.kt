/*
 * Adds a quickPayStatusAction JS bridge handler that replies to the page with WebViewResult's
 * default result, then ends the host activity with RESULT_OK and no data extra.
 */
package com.aldemex.activity.module.common.pay

import android.app.Activity
import com.aldemex.activity.model.jsbridge.WebViewResult
import com.aldemex.activity.module.common.WebViewFragment

class CMNETWebViewFragment : WebViewFragment(){

    override fun initJsbridge() {
        super.initJsbridge()
        registerHandler("quickPayStatusAction"){ data, function ->
            function.onCallBack(WebViewResult<Any>().result)
            activity?.setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
}
