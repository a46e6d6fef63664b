/*
 * Receives a UnionPay result as a URI on the launch intent or on a later one. It turns the procSts
 * query parameter into a UnionPayResultEvent code, posts that event on LiveEventBus after 200 ms
 * and closes itself without showing a layout.
 */
package com.aldemex.activity.module.common.pay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.model.event.UnionPayResultEvent

class UniPayResultActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("UniPayResult", "onCreate", intent)
        handlePayResultIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.d("UniPayResult", "onNewIntent", intent)
        // Uses the new intent passed in, because getIntent() still returns the first one.
        handlePayResultIntent(intent)
    }

    fun handlePayResultIntent(intent: Intent?) {
        var uri: Uri? = intent?.data
        // 银联支付结果
        var event: UnionPayResultEvent = UnionPayResultEvent(-1)
        // 0000, 0003 and 0004 give 0, and 0002 gives -2; 0001, any other value, or a missing URI
        // or parameter keeps -1.
        when (uri?.getQueryParameter("procSts")) {
            "0000" -> {
                event = UnionPayResultEvent(0)
            }
            "0001" -> {
                event = UnionPayResultEvent(-1)
            }
            "0002" -> {
                event = UnionPayResultEvent(-2)
            }
            "0003" -> {
                event = UnionPayResultEvent(0)
            }
            "0004" -> {
                event = UnionPayResultEvent(0)
            }
        }
        LiveEventBus.get(UnionPayResultEvent::class.java).postDelay(event, 200)
        finish()
    }
}
