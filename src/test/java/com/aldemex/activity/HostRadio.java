package com.aldemex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import com.example.door.EasygoBleDoor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's Bluetooth radio with an Easygo door controller (the stand-in {@link EasygoBleDoor}) in
 * range, as the host's radio is: while the app scans, the door's advertisement (its name and service)
 * is reported to the scan; the GATT link the app opens carries the door's service, and {@link DoorGatt}
 * (the link's far end, a shadow the test declares) passes what the app writes to the door and its
 * answer back as a notification.
 */
public final class HostRadio {
  private HostRadio() {}

  public static EasygoBleDoor doorInRange(String deviceCode, String... houses) {
    BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    EasygoBleDoor door = new EasygoBleDoor(deviceCode, houses);
    // frames come as the clock moves, not each moving it on: a running animation (the door row's sweep) would
    // otherwise race the clock far ahead of the radio's real-time link
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    DoorGatt.door = door;
    BluetoothDevice device = adapter.getRemoteDevice("C0:FF:EE:00:00:02");
    shadowOf(device).setName(door.name());
    shadowOf(device).setGattConnectionInterceptor(gatt -> {
      BluetoothGattService service = new BluetoothGattService(EasygoBleDoor.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
      service.addCharacteristic(new BluetoothGattCharacteristic(EasygoBleDoor.WRITE,
          BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
      BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(EasygoBleDoor.NOTIFY,
          BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
      notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
          BluetoothGattDescriptor.PERMISSION_WRITE));
      service.addCharacteristic(notify);
      ShadowBluetoothGatt shadow = Shadow.extract(gatt);
      shadow.addDiscoverableService(service);
      shadow.allowCharacteristicNotification(notify);
      // the link comes up a turn later, as a real radio reports it (not inside connectGatt)
      new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(device.getAddress()));
    });
    // the advertisement: flags, the 16-bit service ffe0, the complete name
    byte[] name = door.name().getBytes();
    byte[] ad = new byte[9 + name.length];
    System.arraycopy(new byte[] {2, 1, 6, 3, 3, (byte) 0xe0, (byte) 0xff, (byte) (name.length + 1), 9}, 0, ad, 0, 9);
    System.arraycopy(name, 0, ad, 9, name.length);
    ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
        ReflectionHelpers.ClassParameter.from(byte[].class, ad));
    Set<ScanCallback> heard = new HashSet<>();
    Handler radio = new Handler(Looper.getMainLooper());
    radio.post(new Runnable() {
      @Override
      public void run() {
        if (adapter.isEnabled()) {
          for (ScanCallback scan : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            if (heard.add(scan)) {
              scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, record, -50, 0));
            }
          }
        }
        radio.postDelayed(this, 50);
      }
    });
    return door;
  }

  /**
   * The system's "turn Bluetooth on?" request answered 允许 by the user, as the host does it: the radio
   * comes on, the system announces the new state, and the screen that asked gets RESULT_OK. False for
   * any other outside request.
   */
  public static boolean allowEnable(android.app.Activity asking, android.content.Intent request) {
    if (!BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(request.getAction())) {
      return false;
    }
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
    RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
        .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
    shadowOf(asking).receiveResult(request, android.app.Activity.RESULT_OK, null);
    return true;
  }

  /** The door controller's end of the link: what the app writes reaches the door, its answer comes back as a notification. */
  @Implements(BluetoothGatt.class)
  public static class DoorGatt extends ShadowBluetoothGatt {
    static EasygoBleDoor door;
    @RealObject BluetoothGatt gatt;

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic written) {
      boolean ok = super.writeCharacteristic(written);
      byte[] answer = door == null ? null : door.receive(written.getValue());
      if (answer != null) {
        System.out.println("[door] " + door.name() + " asked to open for house " + door.lastOpen[3] + " by "
            + door.lastOpen[door.lastOpen.length - 1] + ": " + (answer[6] == 0 ? "opened" : "refused"));
        BluetoothGattCharacteristic notify = gatt.getService(EasygoBleDoor.SERVICE).getCharacteristic(EasygoBleDoor.NOTIFY);
        notify.setValue(answer);
        getGattCallback().onCharacteristicChanged(gatt, notify);
      }
      return ok;
    }
  }
}
