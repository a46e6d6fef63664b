/*
 * Replaces the service object held in WifiManager's mService field with a dynamic proxy, so
 * getConnectionInfo results are reused for up to 40000 ms while other calls pass straight through.
 * hookWifiManager finds the IWifiManager interface and the field by reflection, wraps the field's
 * current value in IWMInvocationHandler and writes the proxy back. The cache sits in two fields of
 * the enclosing object, so all handler instances share it.
 */
package com.aldemex.activity.common.utils

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.SystemClock
import com.aldemex.libvanke.util.Logger
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Arrays

object CommonHookUtils {

    /*
    * hook wifi is connected, get wifi connection info
    * */
    fun hookWifiManager(context: Context) {
        var smField: Field? = null
        var ismClass: Class<*>? = null

        // Only these two failures are caught; either leaves a variable null, and the proxy step
        // below is then skipped.
        try {
            ismClass = Class.forName("android.net.wifi.IWifiManager")
            smField = WifiManager::class.java.getDeclaredField("mService")
            smField.isAccessible = true
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

        if (smField != null && ismClass != null) {
            try {
                val wifiServiceObject = context.getSystemService(Context.WIFI_SERVICE)

                val originSMObject = smField.get(wifiServiceObject)

                val handler = IWMInvocationHandler(originSMObject)

                val proxySMObject = Proxy.newProxyInstance(ismClass.classLoader, arrayOf<Class<*>>(ismClass), handler)

                smField.set(wifiServiceObject, proxySMObject)
                Logger.logMessage("CommonHookUtils", "hookWifiManager hook success")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    class IWMInvocationHandler constructor(private val target: Any?) : InvocationHandler {

        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun invoke(proxy: Any?, method: Method?, args: Array<Any>?): Any? {
            if (method?.name == "getConnectionInfo") {
                try {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // Example: a query at elapsedRealtime 100000 fills the cache; a call at 130000
                    // is 30000 ms later and returns the cache; a call at 141000 is 41000 ms later
                    // and queries again.
                    if (elapsedRealtime - lastQueryTime > 40000 || cachedWifiInfo == null) {
                        val original = if (args == null) {
                            method?.invoke(target)
                        } else {
                            method?.invoke(target, *Arrays.copyOf(args, args.size))
                        }
                        //跟新缓存数据
                        cachedWifiInfo = if (original is WifiInfo) original else null
                        lastQueryTime = elapsedRealtime
                    }
                    return cachedWifiInfo
                } catch (e: Exception) {
                    // On failure the call is forwarded uncached below; an exception from this
                    // second call propagates unwrapped.
                }
            }
            return try {
                if (args == null) {
                    method?.invoke(target)
                } else {
                    method?.invoke(target, *Arrays.copyOf(args, args.size))
                }
            } catch (e: InvocationTargetException) {
                // Rethrows the service's own exception so callers see it instead of the reflection
                // wrapper.
                throw e.targetException ?: e
            }
        }
    }

    private var lastQueryTime: Long = 0
    private var cachedWifiInfo: WifiInfo? = null
}
