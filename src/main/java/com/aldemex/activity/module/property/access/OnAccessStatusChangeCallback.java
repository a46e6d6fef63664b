/*
 * Receives Bluetooth on/off changes and a location-permission notification.
 */
package com.aldemex.activity.module.property.access;

public interface OnAccessStatusChangeCallback {
    void onBluetoothChange(boolean open);

    void onLocationPermission();
}
