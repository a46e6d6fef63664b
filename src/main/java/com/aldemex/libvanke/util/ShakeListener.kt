/*
 * Callbacks ShakeHelper invokes when a shake begins and ends.
 */
package com.aldemex.libvanke.util

interface ShakeListener {
    fun onShakeStart()

    fun onShakeEnd()
}
