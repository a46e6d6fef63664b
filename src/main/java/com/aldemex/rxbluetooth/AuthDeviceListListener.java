/*
 * Callback delivering one AuthDeviceModel result through its single response method.
 */
package com.aldemex.rxbluetooth;

import com.aldemex.rxbluetooth.bean.AuthDeviceModel;

public interface AuthDeviceListListener {
    void onResponse(AuthDeviceModel authList);
}
