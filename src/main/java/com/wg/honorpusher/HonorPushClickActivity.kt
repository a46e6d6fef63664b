/*
 * Relays a tapped Honor notification to Pusher: the activity reads the "extra" string from its
 * launching intent, reports it as a notification click under PushDef.typeMessage, then closes
 * itself.
 */
package com.wg.honorpusher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sylanor.pusher.Pusher
import com.sylanor.pusher.Utils.PushLogger
import com.sylanor.pusher.model.PushDef

/**
 * 荣耀推送点击后的中间页
 */
class HonorPushClickActivity : Activity() {

    fun handleIntent(intent: Intent?) {
        intent?.let {
            it.extras?.let { extras ->
                extras.getString("extra")?.let { data ->
                    PushLogger.debug(data)
                    Pusher.sendNotificationClick(PushDef.typeMessage, null, null, data)
                }
            }
        }
        // Runs on every path, even when no intent, extras or "extra" string exist, so this page
        // never stays open.
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }
}
