/*
 * Read-only response holder: a code and a nested object carrying the device index, with getters
 * only.
 */
package com.aldemex.rxbluetooth.bean;

/**
 * 设备序号查询结果；code 为 0 表示成功
 */
public class DeviceIndexBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int devIndex;

        public int getDevIndex() {
            return devIndex;
        }
    }
}
