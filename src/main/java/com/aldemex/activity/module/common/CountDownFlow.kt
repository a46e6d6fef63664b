/*
 * Emits start down to 0, one value a second, with no wait after 0; for example, start 3 emits 3,
 * 2, 1, 0 over about three seconds.
 */
package com.aldemex.activity.module.common

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CountDownFlow(private val start:Int) {
    suspend operator fun invoke(collector:FlowCollector<in Int>){
        (start downTo 0).forEach {seconds->
            collector.emit(seconds)
            if(seconds!=0)delay(1000L)
        }
    }
}
