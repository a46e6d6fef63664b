/*
 * Wraps one access-control device from any of three sources in a single list item, as a
 * MultiItemEntity for a multi-type adapter. Each constructor stores only its own source object,
 * and getItemType infers the type from which field is set. The capability queries and the identity
 * methods (equals, hashCode, getUniqueId) all branch on that inferred type. Color and the error
 * flag are UI state kept beside the device data and play no part in identity.
 */
package com.aldemex.activity.model.response;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.aldemex.rxbluetooth.bean.AuthDeviceModel;

import java.io.Serializable;

public class AccessItemData implements Serializable, MultiItemEntity {

    /**
     * These constants serve both as the adapter's view type and as the numeric prefix in
     * getUniqueId.
     */
    public static final int TYPE_WR = 1;
    public static final int TYPE_YD = 0;
    public static final int TYPE_EASYGO = 2;
    private WRAccessData mWRData;
    private YDAccessControlResponse.YDAccessControlData mYDData;
    private EasyGoAccessData mEasyGoAccessData;
    private boolean showError;
    private int mColor;

    public AccessItemData(YDAccessControlResponse.YDAccessControlData data) {
        this.mYDData = data;
    }

    public AccessItemData(WRAccessData data) {
        this.mWRData = data;
    }

    public AccessItemData(EasyGoAccessData data) {
        this.mEasyGoAccessData = data;
    }

    /**
     * Two items are equal when they share a type and that type's id and name. For example, two WR
     * items with devId "A1" and name "Gate" are equal whatever their color or error flag.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AccessItemData) {
            AccessItemData data = (AccessItemData) obj;
            if (data.getItemType() != getItemType()) {
                return false;
            }

            if (data.getItemType() == TYPE_YD) {
                return TextUtils.equals(data.getYDData().uuid, getYDData().uuid)
                        && TextUtils.equals(data.getYDData().description, getYDData().description);
            } else if (getItemType() == TYPE_WR) {
                return TextUtils.equals(data.getWRData().devId, getWRData().devId)
                        && TextUtils.equals(data.getWRData().name, getWRData().name);
            } else if (getItemType() == TYPE_EASYGO) {
                return TextUtils.equals(data.getEasyGoAccessData().deviceId, getEasyGoAccessData().deviceId)
                        && TextUtils.equals(data.getEasyGoAccessData().deviceName, getEasyGoAccessData().deviceName);
            }

            return super.equals(obj);
        }

        return false;
    }

    /**
     * Hashes the same type, id and name that equals compares, so equal items hash alike. For a WR
     * item with null devId and name, the result is 31 * (31 * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode() {
        int type = getItemType();
        String id = null;
        String name = null;
        if (type == TYPE_YD) {
            id = mYDData.uuid;
            name = mYDData.description;
        } else if (type == TYPE_WR) {
            id = mWRData.devId;
            name = mWRData.name;
        } else if (mEasyGoAccessData != null) {
            id = mEasyGoAccessData.deviceId;
            name = mEasyGoAccessData.deviceName;
        }
        int result = type;
        result = 31 * result + (id == null ? 0 : id.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        return result;
    }

    public int getColor() {
        return mColor;
    }

    /**
     * 获取具体设备类型
     * 门禁设备类型 0，未知  1，远程开门  2，蓝牙开门  3  同时支持远程开门与蓝牙开门
     */
    public int getDeviceType(){
        // Checks the fields in the order YD, WR, EASYGO. A YD item always reports 1 and a WR item
        // passes its openType through unchanged. An EASYGO item derives the code from its two
        // flags: remoteOpen 1 with bluetooth 0 gives 1, and both at zero falls through to 0.
        if (mYDData != null){
            return 1;
        }
        if (mWRData != null){
            return mWRData.openType;
        }

        if (mEasyGoAccessData != null){
            if (mEasyGoAccessData.remoteOpen > 0 && mEasyGoAccessData.bluetooth > 0){
                return 3;
            }
            if (mEasyGoAccessData.remoteOpen > 0){
                return 1;
            }
            if (mEasyGoAccessData.bluetooth > 0){
                return 2;
            }
        }

        return 0;
    }

    /**
     * 同时支持远程开门与蓝牙开门时返回 3，否则返回 0
     */
    public int getFunctionType(){
        // YD items always count as supporting both methods. WR items count only when openType is
        // exactly 3, and EASYGO items only when both flags are positive.
        if (getItemType() == TYPE_YD){
            return 3;
        }else if (getItemType() == TYPE_WR){
            if (getWRData().openType == 3){
                return 3;
            }
        } else if (getItemType() == TYPE_EASYGO){
            EasyGoAccessData data = getEasyGoAccessData();
            if (data.bluetooth > 0 && data.remoteOpen > 0){
                return 3;
            }
        }

        return 0;
    }

    /**
     * WR is tested before YD, and anything else, including an item constructed with null, reports
     * TYPE_EASYGO.
     */
    @Override
    public int getItemType() {
        if (mWRData != null) return TYPE_WR;
        if (mYDData != null) return TYPE_YD;

        return TYPE_EASYGO;
    }

    /**
     * Unlike getItemType, this checks YD before WR, and it returns an empty string when no source
     * object is set.
     */
    public String getName() {
        if (mYDData != null) return mYDData.description;
        if (mWRData != null) return mWRData.name;
        if (mEasyGoAccessData != null) return mEasyGoAccessData.deviceName;

        return "";
    }

    /**
     * Prefixes the source id with its type number and an underscore, so ids from different sources
     * never match. For example, a WR item with devId "A1" gives "1_A1".
     */
    public String getUniqueId() {
        if (getItemType() == TYPE_YD) return "0" + "_" + getYDData().uuid;
        if (getItemType() == TYPE_WR) return "1" + "_" + getWRData().devId;
        if (getItemType() == TYPE_EASYGO) return "2" + "_" + getEasyGoAccessData().deviceId;

        return "";
    }

    public WRAccessData getWRData() {
        return mWRData;
    }

    public YDAccessControlResponse.YDAccessControlData getYDData() {
        return mYDData;
    }

    public EasyGoAccessData getEasyGoAccessData() {
        return mEasyGoAccessData;
    }

    public boolean isShowError() {
        return showError;
    }

    /**
     * True only for Bluetooth-only devices: a WR openType of 2 or 4, or an EASYGO item with
     * bluetooth above zero and remoteOpen zero or below. YD items always give false.
     */
    public boolean onlyBle(){
        if (getItemType() == TYPE_WR) {
            return getWRData().openType == 2
                    || getWRData().openType == 4;
        } else if (getItemType() == TYPE_EASYGO) {
            return getEasyGoAccessData().bluetooth > 0
                    && getEasyGoAccessData().remoteOpen <= 0;
        }

        return false;
    }

    public void setColor(int mColor) {
        this.mColor = mColor;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    @Override
    public String toString() {
        return "AccessItemData{" +
                "mColor=" + mColor +
                ", showError=" + showError +
                ", mYDData=" + mYDData +
                ", mWRData=" + mWRData +
                ", mEasyGoAccessData=" + mEasyGoAccessData +
                '}';
    }

    public static class WRAccessData implements Serializable {

        public String devId;
        public int openType;
        public String name;

        /**
         * Copies the id, open type and name out of the AuthDeviceModel.DataBean once, at
         * construction.
         */
        public WRAccessData(AuthDeviceModel.DataBean dataBean) {
            this.devId = dataBean.getDevId();
            this.openType = dataBean.getOpenType();
            this.name = dataBean.getDevName();
        }

        @Override
        public String toString() {
            return "WRAccessData{" +
                    "devId='" + devId + '\'' +
                    ", openType=" + openType +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    public static class EasyGoAccessData implements Serializable {
        public String deviceId;
        public String deviceName;
        /**
         * remoteOpen and bluetooth act as flags: any value above zero means the capability is
         * present.
         */
        public int remoteOpen;
        public int bluetooth;
        public String houseCode;
        public String projectCode;
        public String projectName;
        public String deviceCode;
        public String deviceType;
        public String deviceModel;
        public String buildingCode;
        public String houseName;
    }

    public static class AccessOpenResult {
        public boolean isSuccess;
        public int type;

        public AccessOpenResult(boolean isSuccess, int type) {
            this.isSuccess = isSuccess;
            this.type = type;
        }
    }

}
