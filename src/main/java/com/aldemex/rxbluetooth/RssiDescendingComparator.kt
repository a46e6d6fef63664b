/*
 * Orders scan results by RSSI, strongest first, because the arguments are compared swapped: -40
 * sorts before -70.
 */
package com.aldemex.rxbluetooth

import com.polidea.rxandroidble2.scan.ScanResult

/**
 * 扫描结果的降序比较器
 */
class RssiDescendingComparator<T> : Comparator<ScanResult> {
    override fun compare(o: ScanResult, o1: ScanResult) = compareValues(o1.rssi, o.rssi)
}
