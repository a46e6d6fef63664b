/*
 * Runs one-shot location fixes through a lazily built LocationClient and hands each outcome to the
 * VsCallback objects queued by start(). start() launches the client when not started; while
 * started, it queues the callback and asks for another fix instead. The listener turns a GPS,
 * network or offline fix into an AMapLocationResult, drains the queue with onSuccess and caches
 * the result on App; any other outcome drains it with onFail. stop() keeps queued callbacks, while
 * release() detaches the listener and discards them.
 */
package com.aldemex.activity.common.location

import android.content.Context
import android.location.LocationManager
import android.os.Build
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.aldemex.activity.App
import com.aldemex.activity.common.itfc.VsCallback
import com.aldemex.libvanke.util.Logger
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class LocationUtil {
    private var startTime: Long = 0
    /**
     * Set by start() and cleared only by stop(); a finished fix leaves it true, so later start()
     * calls go to requestLocation.
     */
    var started = false
        private set
    val callbacks by lazy {
        newCallbackList()
    }
    /**
     * First access runs createClient, which reads locationListener, so the listener is built and
     * registered here too.
     */
    val client by lazy {
        createClient(this)
    }
    val locationListener by lazy {
        createListener(this)
    }


    @JvmOverloads
    fun start(callback: VsCallback<LocationResult>? = null) {
        // While running, a second start() adds its callback and asks the client for a fix.
        if (started) {
            callback?.let { callbacks.add(callback) }
            client.requestLocation()
            return
        }
        started = true
        callback?.let { callbacks.add(callback) }
        startTime = System.currentTimeMillis()

        Logger.logWithTagFormat(TAG, "location start")
        client.start()
    }

    /**
     * Stops and starts the locator again; callbacks already registered stay registered.
     */
    fun restart() {
        // stop() clears started, so start() relaunches the client instead of taking the
        // requestLocation path.
        stop()
        start()
    }

    fun stop() {
        started = false
        // Queued callbacks survive stop() and are served by the next fix.
        client.stop()
    }
    fun release(){
        stop()
        client
        // Unregistering before clearing means no queued callback hears a later fix.
        client.unRegisterLocationListener(locationListener)
        callbacks.clear()
    }

    fun notifySuccess(result: AMapLocationResult) {
        // 依次取出等待中的回调并通知
        for (i in 0..callbacks.size) {
            callbacks.removeFirstOrNull()?.onSuccess(result)
        }
    }

    fun notifyError(it: Exception) {
        for (i in 0..callbacks.size) {
            callbacks.removeFirstOrNull()?.onFail(it)
        }
    }


    /**
     * Outcome of one location request: the fix, or why there is none.
     */
    interface OnLocationComplete {
        fun onComplete(result: LocationResult?)
        fun onFail(msg: String?)
    }

    companion object {
        private fun newCallbackList() = mutableListOf<VsCallback<LocationResult>>()
        private fun createClient(util: LocationUtil): LocationClient {
            val client = LocationClient(App.instance)
            val option = LocationClientOption()

            //可选，设置定位模式
            //LocationMode.Hight_Accuracy：高精度；
            option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy

            //可选，设置返回经纬度坐标类型
            //gcj02：国测局坐标；
            option.setCoorType("gcj02")


            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次
            option.isOnceLocation = true
            // With scanSpan 0, each start() yields a single fix; further fixes need
            // requestLocation or a restart.
            option.scanSpan = 0


            //可选，设置是否使用gps
            option.setOpenGnss(true)


            //可选，设置是否需要地址信息
            option.isNeedAddress = true

            client.locOption = option

            client.registerLocationListener(util.locationListener)
            return client
        }

        fun setPrivacyAgreed(agree: Boolean) {
            //请在调用定位服务之前同意隐私政策
            LocationClient.setAgreePrivacy(agree)
        }

        private val TAG = LocationUtil::class.java.simpleName
        private fun createListener(util: LocationUtil): BDAbstractLocationListener {
            return object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    LogUtils.i("locate result--locType:${location?.locType},lat:${location?.latitude},lon:${location?.longitude}")
                    // A null location maps to TypeCriteriaException and so takes the failure
                    // branch.
                    when (location?.locType ?: BDLocation.TypeCriteriaException) {
                        BDLocation.TypeGpsLocation, BDLocation.TypeNetWorkLocation, BDLocation.TypeOffLineLocation -> {
                            val result = AMapLocationResult(location, System.currentTimeMillis())
                            // Callbacks run before App.instance.locationResult is replaced, so
                            // reading it there gives the previous result.
                            util.notifySuccess(result)
                            App.instance.locationResult = result
                        }
                        else -> {
                            util.notifyError(Exception("定位失败"))
                            // Only loc types 69, 70 and 71 show a toast; a null location maps to 0
                            // and stays silent.
                            when (location?.locType ?: 0) {
                                69 -> {
                                    ToastUtils.showShort("定位失败，请检查定位服务开关是否打开")
                                }
                                70 -> {
                                    ToastUtils.showShort("定位失败，请检查是否授予定位权限")
                                }
                                71 -> {
                                    ToastUtils.showShort("定位失败，请检查定位服务开关是否打开，以及是否授予定位权限")
                                }
                            }
                        }
                    }
                }

                override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String?) {
                    super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage)
                }
            }
        }

        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            // Below API 28 location counts as enabled without checking; from 28 a null
            // LocationManager counts as disabled.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                locationManager?.isLocationEnabled ?: false
            } else {
                true
            }
        }

    }
}
