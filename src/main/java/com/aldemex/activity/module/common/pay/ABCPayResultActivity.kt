/*
 * Turns a bank payment return into an app event: on resume it parses the from_bankabc_param extra
 * as &-joined key=value pairs, posts an ABCPayEvent chosen by STT on the EventBus, then finishes.
 */
package com.aldemex.activity.module.common.pay

import android.app.Activity
import android.os.Bundle
import com.aldemex.activity.model.event.ABCPayEvent
import com.aldemex.libvanke.util.Logger
import org.greenrobot.eventbus.EventBus

class ABCPayResultActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        var from_bankabc_param: String? = getIntent().getStringExtra("from_bankabc_param")
        Logger.log("extra", "extra = $from_bankabc_param")
        from_bankabc_param?.let {
            var param = parseParams(it)
            // STT "0000" posts 0 and "9999" posts -2; anything else, including a missing key or a
            // missing extra, posts -1.
            when (param["STT"]) {
                "0000" -> EventBus.getDefault().post(ABCPayEvent(0))
                "9999" -> EventBus.getDefault().post(ABCPayEvent(-2))
                else -> EventBus.getDefault().post(ABCPayEvent(-1))
            }
        } ?: EventBus.getDefault().post(ABCPayEvent(-1))
        finish()
    }

    fun parseParams(content: String): Map<String, String> {
        //分割字符串
        var map = mutableMapOf<String, String>()
        for (data: String in content.split("&")) {
            var lis = data.split("=")
            // Pieces without "=" are skipped, and "a=b=c" keeps only "b".
            if (lis.size < 2) continue
            map[lis[0]] = lis[1]
        }
        return map
    }
}
