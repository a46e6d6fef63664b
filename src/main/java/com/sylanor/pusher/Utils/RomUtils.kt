/*
 * Maps the manufacturer name to a ROM label, for example XIAOMI or REDMI give miui. Matching is
 * exact against the uppercase names, and anything else comes back lowercased. One lazily created
 * instance serves all callers.
 */
package com.sylanor.pusher.Utils

/**
 * 当前系统的 ROM 名称，与 ClientFactorys.romVendorMap 的键一致；不认识的厂商返回小写的厂商名
 */
class RomUtils private constructor() {

    fun getRom(): String = when (ManufacturerUtils.getManufacturer()) {
        "HUAWEI", "HONOR" -> "emui"
        "XIAOMI", "REDMI" -> "miui"
        "MEIZU" -> "flyme"
        "OPPO", "REALME", "ONEPLUS" -> "colorOs"
        "VIVO" -> "Funtouch"
        "SAMSUNG" -> "samsung"
        else -> ManufacturerUtils.getManufacturer().lowercase()
    }

    companion object {
        val instance: RomUtils by lazy { RomUtils() }
    }
}
