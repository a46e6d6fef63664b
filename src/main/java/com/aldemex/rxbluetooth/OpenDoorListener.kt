/*
 * Callback that receives the single OpenResult of one door-open attempt.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.OpenResult

interface OpenDoorListener{
    fun onResult(result: OpenResult)
}
