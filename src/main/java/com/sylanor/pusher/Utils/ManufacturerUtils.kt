/*
 * Returns the device manufacturer name in locale-independent uppercase.
 */
package com.sylanor.pusher.Utils

import android.os.Build

import java.util.Locale

object ManufacturerUtils {
    fun getManufacturer() = Build.MANUFACTURER.uppercase(Locale.ROOT)
}
