// Stand-in for the unit-door Bluetooth SDK (com.aldemex.bleopendoorlib, a device library the tree does not hold):
// what the SDK tells its host screen, as OpenUnitDoorAct implements it.
package com.aldemex.bleopendoorlib;

import android.bluetooth.BluetoothDevice;

public interface BleOpenDoorListener {
    void onScanStarted();

    /** 0 opened, 1 open failed at the door, 2 this door does not know the user, 3 no permission. */
    void onOpenDoorResult(BluetoothDevice device, int code);

    void onBluetoothUnavailable();

    void onAdapterUnavailable();

    void onBluetoothDisabled();

    void onDeviceStateChanged(BluetoothDevice device, int code);
}
