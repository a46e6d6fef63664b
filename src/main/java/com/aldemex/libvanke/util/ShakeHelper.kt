/*
 * Detects when a shake starts and ends from accelerometer readings and reports each change to a
 * ShakeListener, pulsing the vibrator on start and cancelling it on end. startListening stores the
 * listener and registers for events. onSensorChanged samples at most one reading per minInterval
 * and turns the change since the last sample into a speed. It uses two thresholds so start and end
 * each fire once per shake.
 */
package com.aldemex.libvanke.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Vibrator
import kotlin.math.sqrt

class ShakeHelper(private val context: Context): SensorEventListener {
    private val sensorManager: SensorManager? by lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }

    private val vibrator: Vibrator? by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var lastZ: Float = 0f
    private var lastShakeTime: Long = 0
    private var shaking: Boolean = false
    private var listener: ShakeListener? = null

    private val startThreshold = 3000  // 判断需要摇晃的阈值，一般情况是开始摇动
    private val endThreshold = 600     // 判断停止摇晃的阈值，一般低于startThreshold,留有缓冲
    private val minInterval = 70       // 计算加速度的毫秒间隔时间

    fun startListening(listener: ShakeListener?) {
        this.listener = listener
        val sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stopListening() {
        sensorManager?.unregisterListener(this)
    }

    fun vibrate(start: Boolean) {
        try {
            if (vibrator != null) {
                if (vibrator!!.hasVibrator()) {
                    if (start)
                        // The pattern alternates off and on times in ms, starting with a 50 ms
                        // wait; repeat index -1 plays it once.
                        vibrator?.vibrate(longArrayOf(50, 100, 50, 200) , -1)
                    else
                        vibrator?.cancel()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        val sensor = event.sensor
        if (sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            val nowTime = System.currentTimeMillis()
            val delay = nowTime - lastShakeTime
            // Readings arriving sooner are dropped without touching the saved values, so delay is
            // at least 70 and the division below never divides by zero.
            if (delay < minInterval) {
                return
            }
            lastShakeTime = nowTime
            val values = event.values
            val x = values[0]
            val y = values[1]
            val z = values[2]
            val dx = x - lastX
            val dy = y - lastY
            val dz = z - lastZ
            lastX = x
            lastY = y
            lastZ = z
            val distance = sqrt((dx * dx + dy * dy + dz * dz).toDouble())
            // Change is divided by elapsed ms and scaled by 10000; e.g. a change of 25 over 80 ms
            // gives 3125, enough to start, while 3 over 100 ms gives 300, low enough to end.
            val shakeSpeed = distance / delay * 10000

            // Speeds between 600 and 3000 leave shaking unchanged, so a shake that slows briefly
            // does not end and restart.
            if (shakeSpeed >= startThreshold && !shaking) {
                shaking = true
                listener?.onShakeStart()
                vibrate(true)
            }

            if (shakeSpeed <= endThreshold && shaking) {
                shaking = false
                listener?.onShakeEnd()
                vibrate(false)
            }
        }
    }

}
