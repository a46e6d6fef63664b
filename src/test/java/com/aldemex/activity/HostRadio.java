package com.aldemex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import com.example.door.EasygoBleDoor;
import com.example.door.RfcommDoor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothSocket;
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
    advertise(adapter, device, new byte[] {3, 3, (byte) 0xe0, (byte) 0xff});
    return door;
  }

  /** A unit door in range: a Bluetooth LE device advertising that name (it carries its building's code). */
  public static void unitDoorInRange(String name) {
    BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    BluetoothDevice device = adapter.getRemoteDevice("C0:FF:EE:00:00:03");
    shadowOf(device).setName(name);
    advertise(adapter, device, new byte[0]);
  }

  /** The classic door (the stand-in {@link RfcommDoor}) in range at the address the app's door settings give. */
  public static RfcommDoor classicDoorInRange(String doorId, String... houses) {
    Rfcomm.door = new RfcommDoor(doorId, houses);
    return Rfcomm.door;
  }

  /** While the app scans, the device's advertisement (flags, the given fields, its complete name) is reported to each scan once. */
  private static void advertise(BluetoothAdapter adapter, BluetoothDevice device, byte[] fields) {
    byte[] name = device.getName().getBytes();
    byte[] ad = new byte[5 + fields.length + name.length];
    System.arraycopy(new byte[] {2, 1, 6}, 0, ad, 0, 3);
    System.arraycopy(fields, 0, ad, 3, fields.length);
    ad[3 + fields.length] = (byte) (name.length + 1);
    ad[4 + fields.length] = 9;
    System.arraycopy(name, 0, ad, 5 + fields.length, name.length);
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
  }

  /** The radio comes on and the system announces the new state to the apps that listen, as a phone's does. */
  public static void switchOn() {
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setState(BluetoothAdapter.STATE_ON);
    RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
        .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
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
    switchOn();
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

  /** The phone's radio: enable() turns it on and announces it, as a phone's does. */
  @Implements(BluetoothAdapter.class)
  public static class Radio extends ShadowBluetoothAdapter {
    @Implementation
    @Override
    protected boolean enable() {
      if (!isEnabled()) {
        switchOn();
      }
      return true;
    }
  }

  /**
   * The app's serial (RFCOMM) link to a device: to the classic door in range at that address it connects, and the
   * door serves the request written on it; to any other address the connect fails, as no device answers.
   */
  @Implements(BluetoothDevice.class)
  public static class Rfcomm extends ShadowBluetoothDevice {
    static volatile RfcommDoor door;
    @RealObject BluetoothDevice device;

    @Implementation
    protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
      BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
      ShadowBluetoothSocket link = Shadow.extract(socket);
      RfcommDoor door = Rfcomm.door;
      if (door == null || !"00:1B:35:80:58:76".equals(device.getAddress())) {
        // the shadow socket throws the set failure from connect() once it is closed
        link.setConnectException(new IOException("read failed, socket might closed or timeout, read ret: -1"));
        socket.close();
        return socket;
      }
      Thread far = new Thread(() -> {
        try {
          door.serve(link.getOutputStreamSink(), link.getInputStreamFeeder());
        } catch (IOException e) {
          System.out.println("[door] link dropped: " + e.getMessage());
        }
      }, "door");
      far.setDaemon(true);
      far.start();
      return socket;
    }
  }
}
