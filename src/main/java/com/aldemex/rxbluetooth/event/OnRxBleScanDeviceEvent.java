/*
 * Immutable event that hands one RxAndroidBle scan result to its receiver as the same object it
 * was built with.
 */
package com.aldemex.rxbluetooth.event;

import com.polidea.rxandroidble2.scan.ScanResult;

/**
 * 扫描到一个门禁设备
 */
public class OnRxBleScanDeviceEvent {

    private final ScanResult scanResult;

    public OnRxBleScanDeviceEvent(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }
}
