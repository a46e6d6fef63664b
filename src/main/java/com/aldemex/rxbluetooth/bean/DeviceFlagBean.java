/*
 * Read-only response holder: a code and a nested object carrying one integer project flag, with
 * getters only.
 */
package com.aldemex.rxbluetooth.bean;

/**
 * 项目设备标记查询结果；code 为 0 表示成功
 */
public class DeviceFlagBean {

    private int code;
    private DataArray dataArray;

    public int getCode() {
        return code;
    }

    public DataArray getDataArray() {
        return dataArray;
    }

    public static class DataArray {
        private int projectFlag;

        public int getProjectFlag() {
            return projectFlag;
        }
    }
}
