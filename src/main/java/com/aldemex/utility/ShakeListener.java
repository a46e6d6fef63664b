/*
 * Detects shakes from the accelerometer and turns each qualifying sensor event into MyRoot's
 * ACTION_ON_SHAKED broadcast plus an optional callback. The constructor registers the listener at
 * once. Events closer than 70 ms to the last processed one are dropped, and the rest are compared
 * with the previous processed sample. stop and start unregister and re-register the listener.
 */
package com.aldemex.utility;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeListener implements SensorEventListener {
    private static final int SPEED_SHRESHOLD = 3000;
    private static final int UPTATE_INTERVAL_TIME = 70;
    private SensorManager sensorManager;
    private Sensor sensor;
    private OnShakeListener onShakeListener;
    private Context mContext;
    private MyRoot myApp;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;

    public ShakeListener(Context c, MyRoot app) {
        mContext = c;
        myApp = app;
        start();
    }

    //实现SensorEventListener接口
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void onSensorChanged(SensorEvent event) {
        // 现在检测时间
        long currentUpdateTime = System.currentTimeMillis();
        // 两次检测的时间间隔
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // 判断是否达到了检测时间间隔
        if (timeInterval < UPTATE_INTERVAL_TIME) return;
        // 现在的时间变成last时间
        lastUpdateTime = currentUpdateTime;

        // 获得x,y,z坐标
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // 获得x,y,z的变化值
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        // 将现在的坐标变成last坐标
        lastX = x;
        lastY = y;
        lastZ = z;


        // Change in acceleration per millisecond, scaled by 10000. A change of length 21 over 70
        // ms gives 21 / 70 * 10000 = 3000, just enough to fire, while length 5 over 100 ms gives
        // 500. The first event compares against zeros but divides by the whole clock value, so it
        // stays far below the threshold.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        // 达到速度阀值，发出提示
        if (speed >= SPEED_SHRESHOLD) {
            broadcastMessage();


        }
    }


    public interface OnShakeListener {
        public void onShake();
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    //开始检测
    public void start() {
        //获得传感器管理器
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            //获得加速传感器
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null) {
            //注册listner，第三个参数是采样频率
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    //停止检测
    public void stop() {
        sensorManager.unregisterListener(this);
    }


    public void broadcastMessage() {
        myApp.send_OnShakedMessage();
        if (onShakeListener != null) {
            onShakeListener.onShake();
        }
    }



}
