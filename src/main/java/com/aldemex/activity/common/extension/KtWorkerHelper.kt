/*
 * Launches blocks in GlobalScope on the Default or Main dispatcher; the Job is not returned, so
 * callers cannot cancel or await the work.
 */
package com.aldemex.activity.common.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 在 Default 调度器中执行
 */
fun invokeInDefault(block: suspend CoroutineScope.() -> Unit) {
    GlobalScope.launch(Dispatchers.Default) { block.invoke(this) }
}

/**
 * 在主线程调度器中执行
 */
fun invokeInMain(block: suspend CoroutineScope.() -> Unit) {
    GlobalScope.launch(Dispatchers.Main) { block.invoke(this) }
}
