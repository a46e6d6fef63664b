/*
 * Models three kinds of access-control device as a sealed hierarchy, and the base class derives a
 * numeric type, a prefixed unique id and the network or Bluetooth capability from the concrete
 * subtype. Each subtype is a parcelable data class built from its constructor fields, while the
 * base class holds mutable display and scan state.
 */
package com.aldemex.activity.module.property.access.plus

import android.os.Parcelable
import androidx.annotation.Keep
import com.polidea.rxandroidble2.RxBleDevice
import kotlinx.android.parcel.Parcelize

@Keep
sealed class AccessControlItem() {
    /**
     * These base-class body properties are outside every subtype's primary constructor, so
     * data-class equals, hashCode and copy ignore them, and Parcelize does not write them.
     */
    var favorite: Boolean = false

    var showError: Boolean = false

    var showNear: Boolean = false

    /**
     * This runs in the base initializer, where the is-checks already see the concrete subclass, so
     * an Easygo gets 2.
     */
    val type: Int = when (this) {
        is YD -> 1
        is Easygo -> 2
        is WR -> 3
    }

    var rssi: Int = 0

    var rawBleDevice: RxBleDevice? = null

    fun canNet(): Boolean {
        return when (this) {
            is Easygo -> remoteOpen == 1
            is WR -> openType != 2 && openType != 4
            is YD -> true
        }
    }

    fun getUniqueId(): String {
        // The prefix keeps ids of different kinds apart: a null uuid gives "YD_null", and a
        // default Easygo gives "EASYGO_-1".
        return when (this) {
            is YD -> "YD_${uuid}"
            is WR -> "WR_${devId}"
            is Easygo -> "EASYGO_${deviceId}"
        }
    }

    fun getUniqueDeviceCode(): String? {
        return when (this) {
            is YD -> uuid
            is WR -> devId
            is Easygo -> deviceCode
        }
    }

    /**
     * 是否仅支持网络
     *
     */
    fun onlyNet(): Boolean {
        return this is YD
    }

    /**
     * 是否仅支持蓝牙
     *
     * Easygo 强制蓝牙, 并且代开状态不为 1, 则支持蓝牙
     *
     */
    fun onlyBle(): Boolean {
        // For WR this is exactly the negation of canNet. An Easygo with remoteOpen 0 and bluetooth
        // 0 is neither network-capable nor Bluetooth-only.
        return when (this) {
            is YD -> false
            is Easygo -> bluetooth == 1 && remoteOpen != 1
            is WR -> openType == 2 || openType == 4
        }
    }

    @Keep
    @Parcelize
    data class YD(
            val uuid: String? = null,
            val onoff: Int = -1,
            val sn: String? = null,
            val description: String? = null,
            val unit_id: String? = null,
            val project_id: String? = null,
            val color: Int = -1,
    ) : AccessControlItem(), Parcelable

    @Keep
    @Parcelize
    data class WR(
            val devId: String? = null,
            val devName: String? = null,
            val devPwd: String? = null,
            val openType: Int = -1,
    ) : AccessControlItem(), Parcelable

    @Keep
    @Parcelize
    data class Easygo(
            val sipNo: String? = null,
            val deviceName: String? = null,
            val deviceModel: String? = null,

            /**
             * 设备远程开启控制
             * */
            val remoteOpen: Int = -1,
            /**
             * 门禁设备蓝牙开启
             * */
            val bluetooth: Int = -1,
            /**
             * 门禁设备类型id
             * */
            val deviceTypeId: Int = -1,
            /**
             * 门禁设备类型名称
             * */
            val deviceType: String? = null,
            val deviceId: Int = -1,
            val deviceCode: String? = null,
            val openKey: String? = null,
            var houseCode: String? = null,
            var buildingCode: String? = null,
            var buildingName: String? = null,
            var projectCode: String? = null,
            val onlineStatus: Int = -1,
    ) : AccessControlItem(), Parcelable


}
