/*
 * Parsed from the per-house cached JSON, where deviceKey() in NewBlueTooth picks the devPwd for a
 * given devId.
 */
package com.aldemex.rxbluetooth.bean;

import java.util.List;

/**
 * 用户有权开启的门禁设备列表；code 为 0 表示成功
 */
public class AuthDeviceModel {

    private int code;
    private String message;
    /**
     * May be null when the parsed JSON has no list, which is why lookups use safe calls.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String devId;
        private String devName;
        /**
         * Base64 text that NewBlueTooth decodes into the hex door key.
         */
        private String devPwd;
        private int openType;

        public String getDevId() {
            return devId;
        }

        public String getDevName() {
            return devName;
        }

        public String getDevPwd() {
            return devPwd;
        }

        public int getOpenType() {
            return openType;
        }
    }
}
