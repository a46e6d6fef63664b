package com.aldemex.activity.http.params;

/**
 * The result of a Bluetooth door opening, reported to the backend: the door type, whether it
 * opened, and the door's interface and device codes (as the door service reports them).
 */
public class DoorRequestParams extends BaseRequestParams {
    private int type;
    private boolean result;
    private String interface_code;
    private String device_code;

    public void setType(int type) {
        this.type = type;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setInterfaceCode(String interfaceCode) {
        this.interface_code = interfaceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.device_code = deviceCode;
    }
}
