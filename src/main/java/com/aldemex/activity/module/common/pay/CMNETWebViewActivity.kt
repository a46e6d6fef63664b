/*
 * Hosts the CMNETWebViewFragment page and returns RESULT_OK with a data extra of -2 to its caller
 * when the user closes the page or backs out of it.
 */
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

    override fun initFragment(): WebViewFragment? {
        return WebViewFragment.newInstance(intent.extras, CMNETWebViewFragment::class.java)
    }

    override fun onBackPressed() {
        // Back first walks the web history while the fragment says it can go back, and only then
        // ends the activity.
        if (fragment != null && fragment!!.onBackPress()) {
            fragment!!.goBack()
        } else {
            val intent = Intent()
            intent.putExtra("data", -2)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
