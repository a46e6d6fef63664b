/*
 * Coalesces bursts of schedule() calls: the first call arms one delayed action after limit, and
 * later calls are dropped until it fires, after which scheduling is open again.
 */
package com.aldemex.activity.common.ext

import com.aldemex.libvanke.util.AppUtils

/**
 *  调用次数限制
 */
class LimitAction(private val limit:Long,private val action:()->Unit){

    private var scheduled = false

    fun schedule(){
        if(scheduled){
            return
        }
        scheduled = true
        AppUtils.runOnUiThreadDelayed({
            scheduled = false
            action.invoke()
        },limit)
    }

}
