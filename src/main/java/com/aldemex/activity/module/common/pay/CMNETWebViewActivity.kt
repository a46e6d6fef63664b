package com.aldemex.activity.module.common.pay

import android.content.Intent
import com.aldemex.activity.module.common.WebViewActivity
import com.aldemex.activity.module.common.WebViewFragment

class CMNETWebViewActivity : WebViewActivity(),WebViewFragment.OnWebViewAction {
    override fun onCloseRequested() {
        val intent = Intent()
        intent.putExtra("data", -2)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun createWebViewFragment(): WebViewFragment? {
        return WebViewFragment.newInstance(intent.extras, CMNETWebViewFragment::class.java)
    }

    override fun onBackPressed() {
        if (webViewFragment != null && webViewFragment.onBackPress()) {
            webViewFragment.goBack()
        } else {
            val intent = Intent()
            intent.putExtra("data", -2)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
