/*
 * Passes each countdown value to onTick unchanged and returns its result.
 */
package com.aldemex.activity.module.common

class CountDownTickHandler(private val onTick:(Int)->Unit) {
    suspend fun invokeWith(value:Int):Unit= onTick(value)
}
