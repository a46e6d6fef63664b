/*
 * Drives a scan screen made of a Lottie animation, a ScanDeviceAdapter list and a clickable view,
 * and feeds state back to an AccessNewPlusActivity. All four lateinit fields must be set before
 * the listener is used, or the first callback throws UninitializedPropertyAccessException. Scan
 * start clears the list, plays the animation and locks the view. Names that match a known item are
 * appended. Scan end or an error hides the animation, unlocks the view and clears the activity's
 * scanning flag.
 */
package com.aldemex.activity.module.property.access.newplus

import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.aldemex.activity.common.ext.setVisible
import com.aldemex.activity.module.property.access.ScanDeviceAdapter
import com.aldemex.libvanke.util.ToastUtils
import com.aldemex.rxbluetooth.ScanListenerAdapter
import com.aldemex.rxbluetooth.bean.ScanDevice

class AccessNewPlusScanListener : ScanListenerAdapter() {

    lateinit var scanAnimation: LottieAnimationView
    lateinit var scanAdapter: ScanDeviceAdapter
    lateinit var scanView: View
    lateinit var activity: AccessNewPlusActivity

    override fun onError(exception: Throwable?) {
        super.onError(exception)
        //蓝牙扫描错误
        activity.manager.stopScan()
        activity.scanning = false

        scanAnimation.setVisible(false)
        scanAnimation.cancelAnimation()
        scanView.isClickable = true

        if (exception is BleScanException && exception.reason == 2147483646) {
            ToastUtils.getInstance().show("蓝牙异常，请稍后再试！")
        }
    }

    override fun onFound(result: ScanDevice) {
        super.onFound(result)
        //扫描到门禁
        val device = activity.manager.findItemByName(result.name)
        if (device != null) {
            scanAdapter.addData(device)
        }
    }

    override fun onScanEnd() {
        super.onScanEnd()
        activity.scanning = false
        scanAnimation.setVisible(false)
        scanAnimation.cancelAnimation()
        scanView.isClickable = true
    }

    override fun onScanStart() {
        super.onScanStart()
        //扫描开始
        scanAnimation.setVisible(true)
        scanAnimation.playAnimation()
        // Passing null empties the list, so each scan starts from nothing.
        scanAdapter.setNewInstance(null)
        scanView.isClickable = false
    }
}
