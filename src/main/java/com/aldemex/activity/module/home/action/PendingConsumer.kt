/*
 * Receiver that PendingHandler calls when it handles an action without a parent.
 */
package com.aldemex.activity.module.home.action

interface PendingConsumer {
    /**
     * 完成所有事件
     */
    fun finish()
}
