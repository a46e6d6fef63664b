package com.aldemex.activity.common.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * description:
 * <p>  本机蓝牙的状态查询与开启（门禁蓝牙开门用）
 */
public class BluetoothManager {

    public static boolean isSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public static boolean isEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** True while the adapter is turning on (a second enable request would stack on the first). */
    public static boolean isEnabling(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.getState() == BluetoothAdapter.STATE_TURNING_ON;
    }

    /**
     * Turns bluetooth on without asking the user. Returns false when that is not possible (no
     * adapter, no permission, or a system that refuses it), so the caller can show the system
     * enable request instead.
     */
    public static boolean enable(Context context) {
        android.bluetooth.BluetoothManager manager =
                (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null) {
            return false;
        }
        try {
            return adapter.enable();
        } catch (SecurityException e) {
            return false;
        }
    }
}
