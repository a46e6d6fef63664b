/*
 * Immutable event holding one integer result, fixed at construction, with no setter.
 */
package com.aldemex.rxbluetooth.event;

/**
 * 门禁蓝牙事件：result 为 0 表示成功，其余为失败原因
 */
public class OnRemoteDoorResultEvent {

    private final int result;

    public OnRemoteDoorResultEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
