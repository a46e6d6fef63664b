// Stand-in for the unit-door Bluetooth SDK (com.aldemex.bleopendoorlib, a device library the tree does not hold):
// only the members OpenUnitDoorAct calls. openDoor scans the phone's Bluetooth range for a while; the unit's door
// is the device whose advertised name carries the building code: found, it reports opened (0); only other doors
// seen, it reports that this door does not know the user (2); nothing seen, Bluetooth unavailable. No radio: the
// adapter or Bluetooth is reported off; no location permission: 3.
package com.aldemex.bleopendoorlib;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class BleOpenDoorController {
    private static final long SCAN_MS = 5000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private BluetoothAdapter adapter;
    private BleOpenDoorListener listener;
    private ScanCallback scan;

    public void init(Context context) {
        this.context = context.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public void setListener(BleOpenDoorListener listener) {
        this.listener = listener;
    }

    public void openDoor(String projectCode, final String buildingCode, String buildingName, String houseCode,
                         String houseName, String userId) {
        if (adapter == null) {
            listener.onAdapterUnavailable();
            return;
        }
        if (!adapter.isEnabled()) {
            listener.onBluetoothDisabled();
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || scanner == null) {
            listener.onOpenDoorResult(null, 3);
            return;
        }
        release();
        final BluetoothDevice[] other = new BluetoothDevice[1];
        scan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice device = result.getDevice();
                String name = device.getName();
                if (name == null) return;
                listener.onDeviceStateChanged(device, 0);
                if (buildingCode != null && name.contains(buildingCode)) {
                    release();
                    listener.onOpenDoorResult(device, 0);
                } else {
                    other[0] = device;
                }
            }
        };
        scanner.startScan(scan);
        listener.onScanStarted();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scan == null) return;
                release();
                if (other[0] != null) listener.onOpenDoorResult(other[0], 2);
                else listener.onBluetoothUnavailable();
            }
        }, SCAN_MS);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (scan != null && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(scan);
        }
        scan = null;
    }
}
