/*
 * Opens a Bluetooth lock in one pass: scan for a matching advertiser, connect, discover services,
 * write an encoded credential packet, then wait for the lock's notification. openDoor stores the
 * credentials in fields, and the scan's finally step picks the strongest match and starts
 * connectAndDiscover. onServicesDiscovered then builds the packet for subscribeAndWrite.
 * Handler-posted runnables bound each phase: scan checks near 600 and 1200 ms, a 5 s connect
 * timeout and a 4 s write timeout. Results reach the listener through onOpenDoorResult on the main
 * thread.
 */
package com.dalvoza.vrble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.polidea.rxandroidble2.utils.ConnectionSharingAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class VrBlueTooth {


  public RxBleClient bleClient;
  public RxBleDevice bleDevice;
  public Observable<RxBleConnection> connectionObservable;
  public Context context;

  public final String tag = "VrBlueTooth";
  public String userName;
  public String password;
  public String roomCode;
  public String key;
  public String doorName;
  public String deviceCode = "";
  public Disposable scanSubscription;
  public OpenDoorResultListener resultListener;
  public List<ScanResult> scanResults = Collections.synchronizedList(new ArrayList<>());


  public void init(Context context) {
    VrBleUtils.init(context.getApplicationContext());
    this.context = context.getApplicationContext();
    bleClient = RxBleClient.create(context.getApplicationContext());
  }

  public void openDoor(String cabinetNo, String ranId, String orgId, String roomCode, String roomName,
                       String key, String doorName, String deviceCode, OpenDoorResultListener resultListener) {
    if (bleClient == null) {
      throw new RuntimeException("please init first");
    }
    // A call made while a scan is still running returns without notifying the listener.
    if (isScanning()) {
      Logger.info(tag, "openDoorByBle isScanning");
      return;
    }
    Logger.info(tag, "openDoor: " + doorName + " : " + cabinetNo + " : " + ranId + " : " + roomCode+" devCode:"+deviceCode);
    // userName receives cabinetNo and password receives ranId; together with roomCode and key they
    // are read later by onServicesDiscovered to build the packet.
    this.userName = cabinetNo;
    this.password = ranId;
    this.roomCode = roomCode;
    this.key = key;
    this.doorName = doorName;
    this.deviceCode=deviceCode;
    this.resultListener = resultListener;

    // Scans only for advertisers of service 0000ffe0, and takeUntil ends the scan after 1800 ms if
    // nothing stops it sooner. doFinally runs onScanFinished whether the scan completes, fails or
    // is disposed by stopScan.
    scanSubscription = bleClient.scanBleDevices(new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .build(),
            new ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"))
                    .build())
            .observeOn(Schedulers.io())
            .doOnSubscribe(onSubscribe -> onScanStart(onSubscribe))
            .takeUntil(Observable.timer(1800, TimeUnit.MILLISECONDS))
            .doFinally(() -> onScanFinished())
            .subscribe(scanResult -> onScanResult(scanResult), throwable -> onScanFailure(throwable));

    Logger.error(tag, "openDoor:   start scan");
  }

  public final Observable<RxBleConnection> createConnectionObservable() {
    // Connects without auto-connect. takeUntil(writeDoneSubject) ends the link when finishWrite
    // emits, and ConnectionSharingAdapter lets the notification and write subscriptions share one
    // connection.
    return bleDevice
            .establishConnection(false)
            .takeUntil(writeDoneSubject)
            .compose(new ConnectionSharingAdapter());
  }


  public final void onScanStart(Disposable disposable) {
    // Starts the staged checks: scanRunnable600 fires 600 ms after subscription and may queue
    // scanRunnable1200.
    VrBleUtils.postDelayed(scanRunnable600, 600);
  }

  public final void onScanFinished() {
    Logger.error(tag, "disposeScan: 扫描");
    stopScan();
    onScanComplete();
  }

  /** The name a door with this device code advertises under. */
  public static String bleName(String deviceCode) {
    // Codes starting with "RX" are used as is, so "RX12" gives "JS-RX12". Any other code maps to
    // the hex of its String hashCode, left-padded to eight digits; a negative hash already has
    // eight.
    return "JS-" + (deviceCode.startsWith("RX")?deviceCode:VrBleUtils.padLeft(Integer.toHexString(deviceCode.hashCode()), 8));
  }

  public final boolean isMatchDevice(String bleName) {
    Logger.info(tag, "isMatchDevice bleName:" + bleName + " devCode:" + deviceCode);
    if (bleName == null || deviceCode == null) {
      return false;
    }
    String compareName = bleName(deviceCode);
    Logger.info(tag, "isMatchDevice compareName:" + compareName);
    if (bleName.trim().equals(compareName)) {
      return true;
    } else {
      return false;
    }
  }

  public final void onScanResult(ScanResult rxBleScanResult) {
    if (rxBleScanResult == null) {
      Logger.error(tag, "rxBleScanResult: null");
      return;
    }
    RxBleDevice bleDevice = rxBleScanResult.getBleDevice();
    String bleName = bleDevice.getName();
    // A nameless device falls back to its MAC address, which cannot equal a "JS-" name, so it
    // never matches.
    if (bleName == null) {
      bleName = bleDevice.getMacAddress();
    }

    Logger.error(tag, "onScanTargetDevice:     " + rxBleScanResult.getBleDevice() + rxBleScanResult.getRssi() + rxBleScanResult.getBleDevice().getName());
    if (isMatchDevice(bleName)) {
      Logger.error(tag, "onScanDevice: add one");
      // The first match stops the scan at once, which through doFinally leads straight to
      // onScanComplete and the connection attempt.
      scanResults.add(rxBleScanResult);
      stopScan();
    }

  }


  public final boolean isScanning() {
    return scanSubscription != null;
  }

  public final ScanResult getBestScanResult() {
    List<ScanResult> scanResultList = scanResults;
    synchronized (scanResultList) {
    // Sorting reorders the shared list in place under its lock, strongest signal first, and
    // returns the head. An empty list gives null.
    switch (scanResultList.size()) {
      case 0:
        return null;
      case 1:
        return scanResultList.get(0);
      default:
        Collections.sort(scanResultList, (first, second) -> {
                  return compareByRssi(first, second);
                }
        );
        return scanResultList.get(0);
    }
    }
  }

  public static int compareByRssi(ScanResult first, ScanResult second) {
    // Sorts by descending RSSI: for first -70 and second -40 this returns 30, which puts -40, the
    // stronger signal, ahead.
    return second.getRssi() - first.getRssi();
  }

  public final void scheduleWriteTimeout(Disposable sub) {
    // The lock must answer with a notification within 4 s, or mWriteRunnable ends the connection
    // and reports failure.
    VrBleUtils.postDelayed(mWriteRunnable, 4000);
  }

  public final void subscribeAndWrite(RxBleDeviceServices rxBleDeviceServices, final UUID notificationUuid, final UUID writeUuid, byte[] data) {
    Logger.error(tag, "onFoundService" + Arrays.toString(data));
    // Sets up notifications on notificationUuid over the shared connection. Each value received
    // goes to onNotificationReceived, which decides the result.
    Disposable dispNotification = connectionObservable.flatMap(rxBleConnection -> rxBleConnection.setupNotification(notificationUuid)).flatMap(notificationObservable -> notificationObservable).subscribe(bytes -> onNotificationReceived(bytes), throwable -> onNotificationFailure(throwable));

    // Installs a process-wide handler that discards undeliverable RxJava errors for every stream
    // in the app, so errors raised after a stream is disposed do not crash the process.
    RxJavaPlugins.setErrorHandler(throwable -> {}
    );
    writeSubscriptions.add(dispNotification);
    // Takes the first shared connection and performs a long write in 20-byte batches. Success only
    // logs, since the lock's answer arrives as a notification.
    Disposable dispWrite = connectionObservable.firstOrError().flatMap(rxBleConnection -> rxBleConnection.createNewLongWriteBuilder().setCharacteristicUuid(writeUuid).setMaxBatchSize(20).setBytes(data).build().firstOrError()).doOnSubscribe(sub -> scheduleWriteTimeout(sub)).observeOn(Schedulers.io()).subscribe(bytes -> onWriteResponse(bytes), throwable -> onWriteFailure(throwable));
    writeSubscriptions.add(dispWrite);
  }

  //正式处理notification
  public final void onNotificationReceived(byte[] bytes) {
    // finishWrite runs first, so any answer, good or bad, tears down the connection. The write
    // timeout is then cancelled so it cannot report a second result.
    finishWrite();
    VrBleUtils.cancel(mWriteRunnable);
    Logger.error(tag, "onNotificationReceived: " + Arrays.toString(bytes));
    String data = VrBleUtils.bytesToHex(bytes);
    Logger.error(tag, "onNotificationReceived: " + data);
    if (data != null) {
      String DataText = VrBleUtils.hexToText(data);
      Logger.error(tag, "onNotificationReceived: 设备返回值：" + DataText);
      // A success reply must decode to text containing "VBDC" and be at least seven bytes long.
      // Byte index 6 equal to 0 means opened, and any other value means refused. Anything else,
      // including an empty array whose hex is null, falls through to false.
      if (DataText.contains("VBDC")) {
        if (bytes.length >= 7) {
          Logger.error("onNotificationReceived: Acme设备：", DataText);
          //为零的时候表示开门成功
          boolean isOpenSUesss = bytes[6] == 0;
          onOpenDoorResult(isOpenSUesss);
          return;
        }
      }
    }
    onOpenDoorResult(false);
  }

  public final void onNotificationFailure(Throwable throwable) {
    // Only logs; the listener then hears from onWriteFailure or from the 4 s write timeout.
    Logger.error(tag, "onNotificationReceived: onNotificationSetupFailure----------" + throwable.getMessage());
  }


  public final void onConnecting(Disposable disposable) {
    // Arms a 5 s connect timeout, which only onServicesDiscovered cancels, and drops the scan
    // results now that a device is chosen.
    VrBleUtils.postDelayed(mConnectRunnable, 5000);
    scanResults.clear();
  }

  public final void finishWrite() {
    // Emitting on writeDoneSubject ends the connection through takeUntil. clear() then disposes
    // every tracked subscription but leaves the composite usable for the next attempt.
    writeDoneSubject.onNext(true);
    writeSubscriptions.clear();
    clearWriteSubscriptions();
  }

  public final void onServicesDiscovered(RxBleDeviceServices rxBleDeviceServices) {
    VrBleUtils.cancel(mConnectRunnable);
    byte[] data = null;
    UUID wUuid = null;
    UUID rUuid = null;
    // Only names starting with "JS" get UUIDs and a packet.
    if (bleDevice.getName().startsWith("JS")) {
      wUuid = UUID.fromString("0000ffe8-0000-1000-8000-00805f9b34fb");
      rUuid = UUID.fromString("0000ffe7-0000-1000-8000-00805f9b34fb");
      // Packet fields in order: cabinet number, ranId, empty box id, roomCode, empty door number,
      // key.
      data = buildOutData(this.userName, this.password, "", this.roomCode, "", this.key);
    }

    // By subscribeAndWrite's parameter order, notifications are enabled on ffe8 (wUuid) and the
    // packet is written to ffe7 (rUuid).
    subscribeAndWrite(rxBleDeviceServices, wUuid, rUuid, data);
  }

  public static ObservableSource notificationObservable(UUID rUuid, RxBleConnection rxBleConnection) throws Exception {
    return rxBleConnection.setupNotification(rUuid);
  }

  public static ObservableSource passThrough(Observable observable) throws Exception {
    return observable;
  }

  public static void ignoreError(Throwable throwable) throws Exception {
  }

  public static SingleSource writeCharacteristic(UUID wUuid, byte[] data, RxBleConnection c) throws Exception {
    return c.createNewLongWriteBuilder().setCharacteristicUuid(wUuid).setMaxBatchSize(20).setBytes(data).build().firstOrError();
  }

  public final void onWriteFailure(Throwable throwable) {
    // Cancels the write timeout and closes the connection before reporting, so the timeout cannot
    // add a second false.
    VrBleUtils.cancel(mWriteRunnable);
    finishWrite();
    Logger.error(tag, "onWriteFailure:     write fail" + throwable);
    onOpenDoorResult(false);
  }

  public final void onWriteResponse(byte[] bytes) throws Exception {
    onWriteSuccess();
  }

  public final void onWriteSuccess() {
    Logger.error(tag, "onWriteSuccess:     write success");
  }


  public final void onScanComplete() {
    Logger.error(tag, "clearScanSubscription:     scan over");
    VrBleUtils.cancel(scanRunnable600);
    VrBleUtils.cancel(scanRunnable1200);
    ScanResult scanResult = getBestScanResult();
    scanResults.clear();
    // No match within the scan window, including after a scan failure, ends the attempt with
    // false.
    if (scanResult == null) {
      Logger.error(tag, "clearScanSubscription:     scan nothing");
      onOpenDoorResult(false);
    } else {
      Logger.error(tag, "clearScanSubscription:     " + scanResult.getBleDevice().getMacAddress());
      Logger.error(tag, "clearScanSubscription:     scan connect,devId:" + scanResult.getBleDevice().getName());

      // bleDevice must be set first, because connectAndDiscover builds the connection from it.
      bleDevice = scanResult.getBleDevice();
      connectAndDiscover();
    }
  }

  public final void connectAndDiscover() {
    connectionObservable = createConnectionObservable();
    // An already connected device returns with no further call, so neither a result nor a timeout
    // follows.
    if (isConnected()) {
      Logger.error(tag, "connectDeviceAndDiscoverServices:      is already iconnected !");
      return;
    }
    // Subscribing opens the link and arms the connect timeout in onConnecting. The first service
    // discovery triggers the write step.
    Disposable disposable = connectionObservable
            .flatMapSingle(e -> e.discoverServices())
            .observeOn(Schedulers.io())
            .doOnSubscribe(sub -> onConnecting(sub))
            .subscribe(rxBleDeviceServices -> onServicesDiscovered(rxBleDeviceServices), throwable -> onConnectionFailure(throwable));
    writeSubscriptions.add(disposable);
  }

  public final boolean isConnected() {
    return this.bleDevice != null && this.bleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
  }

  public final void stopScan() {
    Logger.error(tag, "unsubScan:       call ");
    // Can be called more than once: disposal is skipped when already done, and the field is nulled
    // every time, which is what isScanning reads.
    if (scanSubscription != null && !scanSubscription.isDisposed()) {
      scanSubscription.dispose();
    }
    scanSubscription = null;
  }

  public final void clearWriteSubscriptions() {
    Logger.error(tag, "unsubWrite:       call ");
    writeSubscriptions.clear();
  }


  /**
   * Fires 5 s after connecting starts unless services are discovered first. It reports failure,
   * then closes the connection.
   */
  public Runnable mConnectRunnable = () -> {
    Logger.error(tag, "mConnectRunnable:  timeout");
    onOpenDoorResult(false);
    finishWrite();
  };

  public final void onConnectionFailure(Throwable throwable) {
    // Only logs; a failed connection reaches the listener through mConnectRunnable after the 5 s
    // timeout.
    String devId = bleDevice.getName();
    Logger.error(tag, "onConnectionFailure:  " + throwable);
  }

  /**
   * Fires 4 s after the write subscribes unless a notification or a write failure cancels it
   * first.
   */
  public Runnable mWriteRunnable = () -> {
    finishWrite();
    Logger.error(tag, "mWriteRunnable:  timeout");
    onOpenDoorResult(false);
  };
  /**
   * At about 600 ms, a match already collected stops the scan early. Otherwise a second check is
   * queued 600 ms later, roughly 1200 ms into the 1800 ms scan.
   */
  public Runnable scanRunnable600 = () -> {
    ScanResult r = getBestScanResult();
    if (r != null) {
      Logger.error(tag, "scanDevice:  600ms");
      stopScan();
    } else {
      Logger.error(tag, "scanNoDevice:  600ms");
      VrBleUtils.post(new Runnable() {
        @Override
        public void run() {
          VrBleUtils.postDelayed(scanRunnable1200, 600);
        }
      });
    }
  };

  /**
   * Last staged check; if there is still nothing, the scan runs to its 1800 ms limit.
   */
  public Runnable scanRunnable1200 = () -> {
    ScanResult r = getBestScanResult();
    if (r != null) {
      Logger.error(tag, "scanDevice:  1200ms");
      stopScan();
    } else {
      Logger.error(tag, "scanNoDevice:  1200ms");
    }
  };

  public final void handleScanException(BleScanException ex) {
    int reason = ex.getReason();
    Logger.error(tag, "handleBleScanException reason:" + reason);
  }

  public final void onScanFailure(Throwable throwable) {
    // Only logs; doFinally still runs onScanComplete after the error, which reports false when no
    // match was collected.
    if (throwable instanceof BleScanException) {
      handleScanException((BleScanException) throwable);
    }
    Logger.error(tag, "onScanFailure:    scan failure");
  }

  public final void onOpenDoorResult(boolean openResult) {
    Logger.info(tag, " openDoorResult:" + openResult);
    if(bleDevice != null){
      Logger.info(tag, " openDoorResult bleDeviceName:" + bleDevice.getName());
    }
    if (resultListener != null) {
      // Posted to the main looper, so the listener always runs on the main thread, whichever
      // thread produced the result.
      mainHandler.post(()->{
        notifyResult(openResult);
      });
    }
  }

  public final void notifyResult(boolean openResult) {
    resultListener.onResult(openResult);
  }

  public final CompositeDisposable writeSubscriptions = new CompositeDisposable();
  public Handler mainHandler = new Handler(Looper.getMainLooper());

  public PublishSubject<Boolean> writeDoneSubject = PublishSubject.create();


  /**
   * Joins the six values with commas, giving for example "c1,r1,,room,,k", and encodes that text
   * with buildPacket.
   */
  public final byte[] buildOutData(String userId, String password, String strBoxId, String devId,
                              String DoorNo, String strLockType) {
    StringBuffer mstrOutTxt = new StringBuffer();
    mstrOutTxt.append(userId + ",");
    mstrOutTxt.append(password + ",");
    mstrOutTxt.append(strBoxId + ",");
    mstrOutTxt.append(devId + ",");
    mstrOutTxt.append(DoorNo + ",");
    mstrOutTxt.append(strLockType);
    Logger.debug(tag, "outData=" + mstrOutTxt.toString());
    return buildPacket(mstrOutTxt);
  }

  public final byte[] buildPacket(StringBuffer strSource) {
    Date dt = new Date();
    dt.setTime(System.currentTimeMillis());
    // The current second, 0 to 59, is the packet's random value. It is added to each character
    // along with its index, so 'A' (65) at index 2 with second 10 becomes 77, 'M'.
    int mint_rand = dt.getSeconds();
    for (int i = 0; i < strSource.length(); i++) {
      try {
        strSource.setCharAt(i, (char) (strSource.charAt(i) + i + mint_rand));
      } catch (IndexOutOfBoundsException e) {
        e.printStackTrace();
      }
    }
    // The packet is four header bytes followed by one byte per shifted character. The header holds
    // 128 as start marker, the second value, type 1 and the body length. Only the low 8 bits of
    // each value are stored.
    byte[] mSendData = new byte[(strSource.length() + 4)];
    mSendData[0] = (byte) 128; //协议开始标志
    mSendData[1] = (byte) mint_rand;  //随机数
    mSendData[2] = (byte) 1;  //数据类型
    mSendData[3] = (byte) strSource.length();
    int i = 0;
    while (i < strSource.length()) {
      try {
        mSendData[i + 4] = (byte) strSource.charAt(i);
      } catch (IndexOutOfBoundsException e2) {
        e2.printStackTrace();
      }
      i++;
    }
    return mSendData;
  }


  //Singleton start
  public static class SingleHolder {
    public static VrBlueTooth instance = new VrBlueTooth();

    public static VrBlueTooth getInstance() {
      return instance;
    }
  }

  private VrBlueTooth() {
  }

  public static VrBlueTooth getInstance() {
    return SingleHolder.getInstance();
  }
  //Singleton end
}
