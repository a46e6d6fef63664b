/*
 * Immutable event carrying one integer reason, fixed in the constructor.
 */
package com.aldemex.rxbluetooth.event;

/**
 * 门禁蓝牙事件：reason 为 0 表示成功，其余为失败原因
 */
public class OnRxBleTimeoutEvent {

    private final int reason;

    public OnRxBleTimeoutEvent(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
