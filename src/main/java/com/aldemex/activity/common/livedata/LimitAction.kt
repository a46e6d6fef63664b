/*
 * Coalesces bursts of schedule() calls into one delayed main-handler run of action.
 */
package com.aldemex.activity.common.livedata

import com.norronex.activity.extension.AsyncLooper

internal class LimitAction(val delayMillis: Long, val action:()->Unit){
    private var scheduled = false
    fun schedule(){
        if(scheduled){
            return
        }
        scheduled = true
        AsyncLooper.mainHandler.postDelayed({
            this.runAction()
        }, delayMillis)
    }

    private fun runAction(){
        // Cleared first, so action() itself can schedule another run.
        scheduled = false
        action()
    }
}
