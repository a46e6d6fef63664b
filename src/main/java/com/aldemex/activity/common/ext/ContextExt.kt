/*
 * Queues work for when the main thread's message queue goes idle, and resolves color resources
 * through ContextCompat.
 */
package com.aldemex.activity.common.ext

import android.content.Context
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * 手机空闲的时候执行任务
 */
fun Context.runOnIdle(flag: Boolean = false, action: () -> Unit){
    mainLooper?.apply {
        queue?.addIdleHandler {
            action.invoke()
            // The IdleHandler's return value decides its lifetime: false removes it after one run,
            // and true keeps it running at every idle.
            flag
        }
    }
}

fun Fragment.runOnFragmentIdle(flag: Boolean, action: () -> Unit){
    Looper.getMainLooper()?.apply {
        queue?.addIdleHandler {
            action.invoke()
            flag
        }
    }
}

fun Context.getContextColor(color:Int):Int{
    return ContextCompat.getColor(this,color)
}

fun Context.getColorCompat(color: Int): Int = getContextColor(color)
