/*
 * Declares one callback receiving optional text and an integer status.
 */
package com.aldemex.activity.module.plus.login

interface Callback {
    fun onResult(content: String?, success: Int)
}
