/*
 * Completion handler for the countdown: it runs onComplete only when cause is null.
 */
package com.aldemex.activity.module.common

import kotlinx.coroutines.flow.FlowCollector

class CountDownCompletion(private val onComplete:(()->Unit)?) {
    suspend operator fun invoke(collector:FlowCollector<in Int>,cause:Throwable?){
        if(cause==null)onComplete?.invoke()
    }
}
