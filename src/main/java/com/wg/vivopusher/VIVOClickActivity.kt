/*
 * Intermediate page opened when a vivo notification is tapped: it forwards the intent's "extra"
 * string to Pusher as a click under PushDef.typeConnect, then finishes.
 */
package com.wg.vivopusher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.model.PushDef

/**
 * VIVO推送点击后的中间页
 */
class VIVOClickActivity : Activity() {

    fun handleIntent(intent: Intent?) {
        intent?.let {
            it.extras?.let { extras ->
                extras.getString("extra")?.let { data ->
                    PushLogger.debug(data)
                    Pusher.sendNotificationClick(PushDef.typeConnect, null, null, data)
                }
            }
        }
        // Finishing on every path, even when no data was found, keeps this page from staying
        // visible.
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PushLogger.debug("VIVOClickActivity onCreate")
        handleIntent(intent)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushLogger.debug("VIVOClickActivity onNewIntent")
        // setIntent makes later getIntent calls return this newest intent instead of the first
        // one.
        setIntent(intent)
        handleIntent(intent)
    }
}
