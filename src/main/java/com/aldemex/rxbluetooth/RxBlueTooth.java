/*
 * Runs a door-open attempt over Bluetooth LE, over a remote HTTP request, or over both, and
 * reports outcomes as VrEventBus events. openDoor picks the path by type. The Bluetooth path scans
 * for at most 1.8 s, connects to the strongest matching device, and writes a payload chosen by the
 * device's name prefix. It ends the connection on the first notification, whose bytes decide the
 * result. One singleton holds the open context, the current device, the shared connection, the
 * timeout runnables and the map that merges a combined open, so every call shares that state. init
 * must run first, because it sets the client and the Context behind the preference caches.
 */
package com.aldemex.rxbluetooth;

import android.content.Context;
import android.text.TextUtils;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.polidea.rxandroidble2.utils.ConnectionSharingAdapter;
import com.aldemex.rxbluetooth.bean.AuthDeviceModel;
import com.aldemex.rxbluetooth.bean.DeviceIndexBean;
import com.aldemex.rxbluetooth.bean.NewBaseBean;
import com.aldemex.rxbluetooth.bean.RemoteOpenBean;
import com.aldemex.rxbluetooth.event.OnOpenDoorResultEvent;
import com.aldemex.rxbluetooth.event.OnRemoteDoorResultEvent;
import com.aldemex.rxbluetooth.event.OnRxBleScanDeviceEvent;
import com.aldemex.rxbluetooth.event.OnRxBleScanFailureEvent;
import com.aldemex.rxbluetooth.event.OnRxBleScanResultEvent;
import com.aldemex.rxbluetooth.utils.RxBleLogUtils;
import com.aldemex.rxbluetooth.utils.RxBleSpUtils;
import com.aldemex.rxbluetooth.utils.RxBleUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vr.greenrobot.vreventbus.VrEventBus;

public class RxBlueTooth {

    private RxBlueTooth() {

    }

    /**
     * Concatenates bt1 then bt2 into a new array, for example {1,2} and {3} give {1,2,3}. When bt1
     * is null, bt2 itself is returned, not a copy.
     */
    public byte[] byteMerger(byte[] bt1, byte[] bt2) {
        if (bt1 != null) {
            byte[] bt3 = new byte[bt1.length + bt2.length];
            System.arraycopy(bt1, 0, bt3, 0, bt1.length);
            System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
            return bt3;
        } else
            return bt2;
    }


    /**
     * Holder idiom: the JVM creates the instance when SingleHolder is first touched, which is the
     * first getInstance call. Class initialization makes that creation happen once, even across
     * threads.
     */
    public static class SingleHolder {
        private static RxBlueTooth instance = new RxBlueTooth();

        private SingleHolder() {
        }
    }

    /**
     * Every caller gets the same instance, so the fields below are shared by every open attempt.
     */
    public static RxBlueTooth getInstance() {
        return SingleHolder.instance;
    }


    private static final UUID[] uuid = new UUID[]{UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")}; // 服务的uuid
    //客户端
    private RxBleClient mRxBleClient;
    /**
     * Candidates collected during the current scan. getDevice sorts this list in place, and it is
     * emptied when the scan ends and again when a connection is subscribed.
     */
    private List<ScanResult> deviceList = new ArrayList<>();
    /**
     * The four runnables are created in the instance initializer block near the end of the class
     * and are posted with delays as timeouts and scan checkpoints.
     */
    private Runnable mConnectRunnable;
    private Runnable mWriteRunnable;
    private Runnable mScanFirstRunnable;
    private Runnable mScanTwiceRunnable;
    /**
     * Non-null only while a scan subscription is live; isScanning and isOpenning rely on this, and
     * unsubScan resets it to null.
     */
    private Disposable scanDisposable;

    /**
     * Each emission ends the current connection, because prepareConnectionObservable applies
     * takeUntil on this subject.
     */
    private PublishSubject<Boolean> disconnectTriggerSubject = PublishSubject.create();

    /**
     * Context of the current open, copied in by the open methods and read later by the payload
     * builders, the result reporting and the error logs.
     */
    private String mProjCode;
    private String mBuildingCode;
    private String mPropertyCode;
    private String mAccount;
    private String mVrdKey;
    private String mXmKey;
    /**
     * Target device name for the targeted scan. Only the eight-argument openDoorNow sets it, and
     * onScanTargetDevice may add a prefix to it.
     */
    private String mDevID = "";
    /**
     * Written as the first byte of each encrypted frame; the cast to byte turns 128 into -128,
     * which is 0x80 on the wire.
     */
    private static final int DEVTYPE_ANDROID = 128;   //用户采集终端类型

    /**
     * Regenerated on each openDoor call; mOpenUnique is this UUID without hyphens, 32 hex
     * characters, sent as the remote alias and with new-device reports.
     */
    private UUID mUuid;
    private String mUserName;
    private String mOpenUnique;
    /**
     * Open mode from openDoor. Value 3 routes each Bluetooth outcome into results for merging
     * instead of posting it directly.
     */
    private int mType;
    private String mBuildingName;
    private String mRoomName;

    private RxBleDevice mRxBleDevice;
    private Observable<RxBleConnection> mRxBleConnectionObservable;

    private Context mContext;
    private boolean isOpened = false;
    public static final long serialVersionUID = 0L;

    /**
     * Busy means a scan subscription exists or the chosen device is connected. The seven-argument
     * openDoorNow and openDoorWithKey return early when this is true; the eight-argument variant
     * does not check it.
     */
    public boolean isOpenning() {
        if (isScanning() || isConnected()) {
            RxBleLogUtils.e(TAG, "onclick:   scanning" + isScanning() + isConnected());
            return true;
        }
        return false;
    }

    private boolean isScanning() {
        return scanDisposable != null;
    }

    /**
     * Must run before any open or cache access, because the scan methods use mRxBleClient and
     * every RxBleSpUtils call passes mContext.
     */
    public void init(Context context) {
        RxBleUtils.init(context);
        mContext = context;
        mRxBleClient = RxBleClient.create(context);
    }


    /**
     * Dispatches by type: 1 is remote only, 2 scans for the device named devID, 3 runs that
     * targeted scan and the remote call together and merges them, and 4 uses the cached-list path.
     * Any other type only uploads the queued records. updateLocalRecords runs after the switch
     * whatever the type.
     */
    public void openDoor(String projCode, String buliding, String buildingname, String propertyCode, String room, String account, String userName, String devID, int type) {
        mBuildingName = buildingname;
        mRoomName = room;
        // Cache keys are per property, for example propertyCode "101" gives "ble_xm_sr_device101"
        // and "ble_vrd_device101".
        mXmKey = "ble_xm_sr_device" + propertyCode;
        mVrdKey = "ble_vrd_device" + propertyCode;
        mType = type;
        RxBleLogUtils.e(TAG, "openDoor: " + userName + " : " + projCode + " : " + buliding + " : " + propertyCode);
        switch (type) {
            case 1:
                // The 36-character UUID loses its four hyphens, leaving 32 characters; the same
                // value is sent as bleAlias to the server.
                mOpenUnique = (mUuid = UUID.randomUUID()).toString().replace("-", "");
                remoteOpen(devID, account, userName, projCode, buliding, propertyCode, mOpenUnique, new HttpHelperListener() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onError() {
                        // Remote-only mode reports through OnRemoteDoorResultEvent, not
                        // OnOpenDoorResultEvent: 0 for success, 1 for failure.
                        VrEventBus.getDefault().post(new OnRemoteDoorResultEvent(1));
                    }

                    @Override
                    public void onResponse(String response) {
                        RxBleLogUtils.e(TAG, "openDoor:   " + response);
                        RemoteOpenBean remoteOpenBean = new GsonImpl().fromJson(response, RemoteOpenBean.class);
                        // A null parse result is treated the same as a server failure.
                        if (remoteOpenBean == null) {
                            VrEventBus.getDefault().post(new OnRemoteDoorResultEvent(1));
                            return;
                        }
                        // The remote reply's code is compared as the string "0", while the other
                        // endpoints compare an int code with 0.
                        if ("0".equals(remoteOpenBean.getCode())) {
                            VrEventBus.getDefault().post(new OnRemoteDoorResultEvent(0));
                        } else {
                            VrEventBus.getDefault().post(new OnRemoteDoorResultEvent(1));
                        }
                    }
                });
                break;
            case 2:
                mOpenUnique = (mUuid = UUID.randomUUID()).toString().replace("-", "");
                openDoorNow(projCode, buliding, buildingname, propertyCode, room, account, userName, devID);
                break;
            case 3:
                // Clears old entries first, so values left by an earlier combined open cannot make
                // checkAllResultsReady true too early.
                results.clear();
                mOpenUnique = (mUuid = UUID.randomUUID()).toString().replace("-", "");
                openDoorNow(projCode, buliding, buildingname, propertyCode, room, account, userName, devID);
                remoteOpen(devID, account, userName, projCode, buliding, propertyCode, mOpenUnique, new HttpHelperListener() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onAfter() {
                        // Reads request-2 as set by onResponse or onError. A remote success posts
                        // success at once and clears results, so the Bluetooth half later stores
                        // request-1 alone, finds the pair incomplete and posts nothing. A remote
                        // failure instead waits in mergeTheResult for the Bluetooth half.
                        RxBleLogUtils.e(TAG, "openDoorBoth:   onafter");
                        if (results.get("request-2") == 0) {
                            VrEventBus.getDefault().post(new OnOpenDoorResultEvent(0));
                            results.clear();
                        } else {
                            mergeTheResult();
                        }
                    }

                    @Override
                    public void onError() {
                        // Only the outcome is recorded here; posting is left to onAfter and
                        // mergeTheResult.
                        results.put("request-2", 1);
                    }

                    @Override
                    public void onResponse(String response) {
                        RxBleLogUtils.e(TAG, "openDoorBoth:   onResponse" + response);
                        RemoteOpenBean remoteOpenBean = new GsonImpl().fromJson(response, RemoteOpenBean.class);
                        if (remoteOpenBean == null) {
                            results.put("request-2", 1);
                            return;
                        }
                        if ("0".equals(remoteOpenBean.getCode())) {
                            results.put("request-2", 0);
                        } else {
                            results.put("request-2", 1);
                        }
                    }
                });
                break;
            case 4:
                mOpenUnique = (mUuid = UUID.randomUUID()).toString().replace("-", "");
                // Type 4 goes to the private seven-argument openDoor, which first checks the
                // caches and may fetch them before scanning.
                openDoor(projCode, buliding, buildingname, propertyCode, room, account, userName);
                break;
        }
        updateLocalRecords();
    }

    /**
     * Outcome map for type 3: "request-1" is the Bluetooth half and "request-2" is the remote
     * half, each 0 for success and 1 for failure.
     */
    private Map<String, Integer> results = new HashMap<>();

    /**
     * True only when both keys hold a value; either half may arrive first.
     */
    private boolean checkAllResultsReady() {
        for (int i = 1; i <= 2; i++) {
            if (results.get("request-" + i) == null) return false;
        }
        return true;
    }


    /**
     * Does nothing until both halves are in, so it is called after each half reports. It posts one
     * combined event and then clears the map, so the same pair is never reported twice. For
     * example, Bluetooth 1 and remote 0 post success.
     */
    private void mergeTheResult() {
        RxBleLogUtils.e(TAG, "openDoorBoth:   mergeTheResult-----------------------");
        if (checkAllResultsReady()) {
            Integer bleResult = results.get("request-1");
            Integer remoteResult = results.get("request-2");
            RxBleLogUtils.e(TAG, "openDoorBoth:   mergeTheResult============================" + bleResult);
            // 蓝牙和远程都失败才算开门失败
            if (bleResult == 1 && remoteResult == 1) {
                VrEventBus.getDefault().post(new OnOpenDoorResultEvent(1));
            } else {
                VrEventBus.getDefault().post(new OnOpenDoorResultEvent(0));
            }
            results.clear();
        }
    }

    /**
     * 查询手机号 是否由权限开门的权限
     *
     * @param projCode                    项目编号
     * @param buliding                    楼栋编号
     * @param propertyCode                房号编号
     * @param account                     规范后的手机号
     * @param userName                    用户名
     */
    private void getAuthDeviceList(final String projCode, final String buliding, final String buildingname
            , final String propertyCode, final String room, final String account, final String userName, final Boolean refresh) {
        // Private refresh chain: caches the auth list on success, and onAfter then chains
        // openDeviceWithUserInfo whatever the outcome, so the device-index request is still made
        // after a network error.
        HttpHelper.INSTANCE.checkAuthDeviceList(account, projCode, propertyCode, new StringCallback() {
            @Override
            public void onBefore(Request request, int i) {

            }


            @Override
            public void onAfter(int i) {
                RxBleLogUtils.e(TAG, "onAfter: getAuthDeviceList after");
                openDeviceWithUserInfo(projCode, buliding, buildingname, propertyCode, room, account, userName, refresh);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                RxBleLogUtils.e(TAG, "onError: getAuthDeviceList 网络请求失败");
            }

            @Override
            public void onResponse(String response, int i) {
                RxBleLogUtils.e(TAG, "onResponse:  getAuthDeviceList");
                AuthDeviceModel authDeviceModel = new GsonImpl().fromJson(response, AuthDeviceModel.class);
                if (authDeviceModel == null) {
                    RxBleLogUtils.e(TAG, "onResponse:getauthDeviceList 数据解析错误");
                    return;
                }
                if (authDeviceModel.getCode() == 0) {
                    RxBleLogUtils.e(TAG, "onResponse:  getauthDeviceList success");
                    // The raw response string is stored, not the parsed model; getDeviceKey and
                    // getXMDeviceKey parse it again when a key is needed.
                    mXmKey = "ble_xm_sr_device" + propertyCode;
                    RxBleSpUtils.put(mContext, mXmKey, response);
                } else {
                    RxBleLogUtils.e(TAG, "onResponse:  getauthDeviceList 网络请求错误");
                }
            }
        });
    }

    /**
     * Fetches the device index and caches it under mVrdKey. With refresh false, onAfter then
     * starts the cache-based scan; refreshAuthDeviceList passes true, so only the caches are
     * updated.
     */
    private void openDeviceWithUserInfo(final String projCode, final String buliding, final String buildingname
            , final String propertyCode, final String room, final String account, final String userName, final Boolean refresh) {
        HttpHelper.INSTANCE.getDeviceid(account, projCode, buliding, propertyCode, new HttpHelperListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {
                if (!refresh) {
                    openDoorNow(projCode, buliding, buildingname, propertyCode, room, account, userName);
                }
            }

            @Override
            public void onError() {
                RxBleLogUtils.e(TAG, "openDeviceWithUserInfo onError:fail");
            }

            @Override
            public void onResponse(String response) {
                DeviceIndexBean deviceIndexBean = new GsonImpl().fromJson(response, DeviceIndexBean.class);
                RxBleLogUtils.e(TAG, "onresponse:  openDeviceWithUserInfo" + response);
                if (deviceIndexBean == null) {
                    RxBleLogUtils.e(TAG, "onresponse:  openDeviceWithUserInfofail");
                    return;
                }
                if (deviceIndexBean.getCode() == 0) {
                    RxBleLogUtils.e(TAG, "onresponse:  openDeviceWithUserInfosuccess");
                    // Stored as a decimal string; getNewInputBytes parses it back with isInteger
                    // and Integer.parseInt.
                    String devIndex = String.valueOf(deviceIndexBean.getData().getDevIndex());
                    mVrdKey = "ble_vrd_device" + propertyCode;
                    RxBleSpUtils.put(mContext, mVrdKey, devIndex);
                } else {
                    RxBleLogUtils.e(TAG, "onresponse:  openDeviceWithUserInfofail");
                }
            }
        });
    }

    //查询已保存的所有权限设备
    public void getAuthDeviceList(final String projCode, final String buliding, final String buildingname
            , final String propertyCode, final String room, final String account, final String userName, final AuthDeviceListListener listener) {
        // Public variant: the listener is always answered from the cache in onAfter, so a failed
        // request still delivers the previously cached list for mXmKey.
        HttpHelper.INSTANCE.checkAuthDeviceList(account, projCode, propertyCode, new StringCallback() {
            @Override
            public void onBefore(Request request, int i) {

            }


            @Override
            public void onAfter(int i) {
                RxBleLogUtils.e(TAG, "onAfter: getAuthDeviceList after");
                // mXmKey is the field, set by openDoor or by a successful response here, so the
                // cache read follows the last property that set it.
                String auth_result = (String) RxBleSpUtils.get(mContext, mXmKey, "");
                AuthDeviceModel authDeviceModel = new GsonImpl().fromJson(auth_result, AuthDeviceModel.class);
                listener.onResponse(authDeviceModel);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                RxBleLogUtils.e(TAG, "onError: getAuthDeviceList 网络请求失败");
            }

            @Override
            public void onResponse(String response, int i) {
                RxBleLogUtils.e(TAG, "onResponse:  getAuthDeviceList");
                AuthDeviceModel authDeviceModel = new GsonImpl().fromJson(response, AuthDeviceModel.class);
                if (authDeviceModel == null) {
                    RxBleLogUtils.e(TAG, "onResponse:getauthDeviceList 数据解析错误");
                    return;
                }
                if (authDeviceModel.getCode() == 0) {
                    RxBleLogUtils.e(TAG, "onResponse:  getauthDeviceList success");
                    mXmKey = "ble_xm_sr_device" + propertyCode;
                    RxBleSpUtils.put(mContext, mXmKey, response);
                } else {
                    RxBleLogUtils.e(TAG, "onResponse:  getauthDeviceList 网络请求错误");
                }
            }
        });
    }


    /**
     * Scans at once when either cache for the property has content; only when both are empty does
     * it fetch the auth list and device index first, and that chain ends in openDoorNow.
     */
    private void openDoor(String projCode, String buliding, String buildingname, String propertyCode, String room, String account, String userName) {
        RxBleLogUtils.e(TAG, "openDoor: " + userName + " : " + projCode + " : " + buliding + " : " + propertyCode);
        String result_xm_sr = (String) RxBleSpUtils.get(mContext, mXmKey, "");
        String result_vrd = (String) RxBleSpUtils.get(mContext, mVrdKey, "");
        if (TextUtils.isEmpty(result_xm_sr) && TextUtils.isEmpty(result_vrd)) {
            RxBleLogUtils.e(TAG, "openDoor: no cache exist");
            getAuthDeviceList(projCode, buliding, buildingname, propertyCode, room, account, userName, false);
        } else {
            RxBleLogUtils.e(TAG, "openDoor: cache exist");
            openDoorNow(projCode, buliding, buildingname, propertyCode, room, account, userName);
        }
    }


    /**
     * Targeted scan: each advertisement goes to onScanTargetDevice, which keeps only devices whose
     * name equals mDevID.
     */
    private void openDoorNow(final String projCode, final String buliding, final String buildingname, final String propertyCode, final String room, final String account, final String userName, final String devID) {
        mProjCode = projCode;
        mBuildingCode = buliding;
        mPropertyCode = propertyCode;
        mAccount = account;
        mUserName = userName;
        mDevID = devID;

        // Device IDs starting with "virtual_dev" or "JS" are all matched against the single
        // advertised name "JSST-BLE-ACS".
        if (mDevID.startsWith("virtual_dev") || mDevID.startsWith("JS")) {
            mDevID = "JSST-BLE-ACS";
        }
        RxBleLogUtils.e(TAG, "openDoorNow传进来的devID:" + devID + ";;;当前的mDevID:" + mDevID);
        // An empty ScanFilter lets every advertisement through; filtering is done in the
        // callbacks. takeUntil ends the scan after 1800 ms. doFinally runs on completion, on error
        // and on disposal, so the scan checkpoints that dispose early also lead to disposeScan.
        scanDisposable = mRxBleClient.scanBleDevices(
                new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .build(),
                new ScanFilter.Builder()
                        .build()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> scanRunnable(disposable))
                .takeUntil(Observable.timer(1_800, TimeUnit.MILLISECONDS))
                .doFinally(() -> disposeScan())
                .subscribe(rxBleScanResult -> onScanTargetDevice(rxBleScanResult), throwable -> onScanFailure(throwable));
        RxBleLogUtils.e(TAG, "openDoor:   start scan");
    }

    private void openDoorNow(final String projCode, final String buliding, final String buildingname, final String propertyCode, final String room, final String account, final String userName) {
        // Unlike the targeted variant, this returns early while a scan or connection is active,
        // and its results go through the prefix filter in onScanDevice.
        if (isOpenning()) return;
        mProjCode = projCode;
        mBuildingCode = buliding;
        mPropertyCode = propertyCode;
        mAccount = account;
        mUserName = userName;
        scanDisposable = mRxBleClient.scanBleDevices(
                new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .build(),
                new ScanFilter.Builder()
                        .build()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> scanRunnable(disposable))
                .takeUntil(Observable.timer(1_800, TimeUnit.MILLISECONDS))
                .doFinally(() -> disposeScan())
                .subscribe(rxBleScanResult -> onScanDevice(rxBleScanResult), throwable -> onScanFailure(throwable));
        RxBleLogUtils.e(TAG, "openDoor:   start scan");
    }

    /**
     * Starts the 600 ms checkpoint chain when the scan subscribes; mScanFirstRunnable may end the
     * scan early.
     */
    private void scanRunnable(Disposable disposable) {
        RxBleUtils.postDelayTask(mScanFirstRunnable, 600);
    }

    /**
     * unsubScan runs first so scanDisposable is null, and isOpenning no longer reports a scan,
     * before clearScanSubscription picks a device and connects.
     */
    private void disposeScan() {
        RxBleLogUtils.e(TAG, "disposeScan: 扫描");
        unsubScan();
        clearScanSubscription();
    }

    /**
     * Returns null on no candidates, and otherwise the highest RSSI. For example, -60 and -75 sort
     * as -60 first, because the comparator subtracts o1 from o2 to order by descending signal.
     */
    private ScanResult getDevice() {
        int size = deviceList.size();
        if (size <= 0) {
            return null;
        } else if (size == 1) {
            return deviceList.get(0);
        } else {
            //按信号强度从强到弱排序，取信号最强的设备
            Collections.sort(deviceList, (o1, o2) -> o2.getRssi() - o1.getRssi());
            return deviceList.get(0);
        }
    }

    private boolean isConnected() {
        return mRxBleDevice != null && mRxBleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    /**
     * The name falls back to the MAC address when the device advertises none.
     */
    private void onScanTargetDevice(ScanResult rxBleScanResult) {
        if (rxBleScanResult == null) {
            RxBleLogUtils.e(TAG, "rxBleScanResult: null");
            return;
        }
        RxBleDevice rxBleDevice = rxBleScanResult.getBleDevice();
        String bleName = rxBleDevice.getName();
        if (bleName == null) {
            bleName = rxBleDevice.getMacAddress();
        }
        //以数字开头的设备号补上 XM- 前缀
        if (isStartWithNumber(mDevID)) {
            mDevID = "XM-" + mDevID;
        }
        RxBleLogUtils.e(TAG, "onScanTargetDevice:     " + rxBleScanResult.getBleDevice() + rxBleScanResult.getRssi() + rxBleScanResult.getBleDevice().getName());
        // Exact match after trimming the advertised name; no RSSI threshold applies on this path.
        if (bleName != null && bleName.trim().equals(mDevID)) {
            RxBleLogUtils.e(TAG, "onScanDevice: add one");
            deviceList.add(rxBleScanResult);
        }
    }

    /**
     * Each result is posted as OnRxBleScanDeviceEvent before filtering. Unnamed devices are then
     * dropped, and only known name prefixes are kept as candidates.
     */
    private void onScanDevice(ScanResult rxBleScanResult) {
        if (rxBleScanResult == null) {
            RxBleLogUtils.e(TAG, "rxBleScanResult: null");
            return;
        }
        RxBleLogUtils.e(TAG, "onScanDevice: ScanResult:" + rxBleScanResult.toString());
        RxBleDevice rxBleDevice = rxBleScanResult.getBleDevice();
        int rssi = rxBleScanResult.getRssi();
        VrEventBus.getDefault().post(new OnRxBleScanDeviceEvent(rxBleScanResult));
        if (TextUtils.isEmpty(rxBleDevice.getName())) {
            return;
        }
        // Names starting with "JS" are kept at any signal strength; the other prefixes must pass
        // the RSSI check.
        if (rxBleDevice.getName().startsWith("JS")) {
            deviceList.add(rxBleScanResult);
            RxBleLogUtils.e(TAG, "onScanDeviceJS: add one JS,device name:" + rxBleDevice.getName() + ",device rssi:" + rssi);
        } else if (rxBleDevice.getName().startsWith("VD") || rxBleDevice.getName().startsWith("VRD") || rxBleDevice.getName().startsWith("XM") || rxBleDevice.getName().startsWith("SR") || rxBleDevice.getName().startsWith("GEM")) {
            //信号太弱的设备不加入
            if (rssi < -85) {
                RxBleLogUtils.e(TAG, "onScanDevice: not device");
            } else {
                RxBleLogUtils.e(TAG, "onScanDevice: add one JS,device name:" + rxBleDevice.getName() + ",device rssi:" + rssi);
                deviceList.add(rxBleScanResult);
            }
        } else {
            RxBleLogUtils.e(TAG, "onScanDevice: not device");
        }
    }

    /**
     * Only BleScanException produces an event, carrying its reason code; other errors are only
     * logged. doFinally still runs disposeScan, which then reports a failed open when no candidate
     * was collected.
     */
    private void onScanFailure(Throwable throwable) {
        isOpened = false;
        if (throwable instanceof BleScanException) {
            handleBleScanException((BleScanException) throwable);
        }
        RxBleLogUtils.e(TAG, "onScanFailure:    scan failure:" + throwable.getMessage());
    }

    private void handleBleScanException(BleScanException bleScanException) {
        int errorCode = bleScanException.getReason();
        VrEventBus.getDefault().post(new OnRxBleScanFailureEvent(errorCode));
    }

    /**
     * Strips the first three characters of the connected device's name, for example "XM-123" to
     * "123", and returns the devPwd of the first auth entry with that devId. It returns "" when
     * there is no cache, no entries or no match.
     */
    private String getXMDeviceKey() {
        String xm_sr_result = (String) RxBleSpUtils.get(mContext, mXmKey, "");
        GsonImpl gson = new GsonImpl();
        if (TextUtils.isEmpty(xm_sr_result)) {
            return "";
        }
        AuthDeviceModel authDeviceModel = gson.fromJson(xm_sr_result, AuthDeviceModel.class);
        if (authDeviceModel == null || authDeviceModel.getData() == null || authDeviceModel.getData().size() == 0) {
            return "";
        }
        //-------查询单台设备
        String dId = mRxBleDevice.getName().substring(3);
        String devPwd = "";
        for (AuthDeviceModel.DataBean devListBean : authDeviceModel.getData()) {
            if (dId.equals(devListBean.getDevId())) {
//                        设备ID一样
                RxBleLogUtils.e(TAG, "AuthDeviceModel" + devListBean.getDevId());
                devPwd = devListBean.getDevPwd();
                break;
            }
        }
        return devPwd;
    }


    /**
     * Same lookup over the same mXmKey cache as getXMDeviceKey, but it matches the full trimmed
     * device name; the SR branch and the VRD step in clearScanSubscription use it.
     */
    private String getDeviceKey() {
        String srResult = (String) RxBleSpUtils.get(mContext, mXmKey, "");
        GsonImpl gson = new GsonImpl();
        if (TextUtils.isEmpty(srResult)) {
            return "";
        }
        AuthDeviceModel authDeviceModel = gson.fromJson(srResult, AuthDeviceModel.class);
        if (authDeviceModel == null || authDeviceModel.getData() == null || authDeviceModel.getData().size() == 0) {
            return "";
        }
        //-------查询单台设备
        String dId = "";
        if (mRxBleDevice.getName() != null) {
            dId = mRxBleDevice.getName().trim();
        }
        String devPwd = "";
        RxBleLogUtils.e(TAG, "AuthDeviceModel" + dId);
        for (AuthDeviceModel.DataBean devListBean : authDeviceModel.getData()) {
            RxBleLogUtils.e(TAG, "AuthDeviceModel" + devListBean.getDevId());
            if (dId.equals(devListBean.getDevId())) {
                RxBleLogUtils.e(TAG, "AuthDeviceModel" + devListBean.getDevId());
//                        设备ID一样
                devPwd = devListBean.getDevPwd();
                break;
            }
        }
        return devPwd;
    }

    /**
     * Builds a frame around the cached device index: byte 0xAA, 3, the index length, the index
     * bytes, 1, 1, and the 0xBB end byte. A missing or non-numeric cache gives index 0.
     */
    private byte[] getNewInputBytes() {
        int devIndex = 0;
        String savedIndex = (String) RxBleSpUtils.get(mContext, mVrdKey, "");
        if (isInteger(savedIndex)) {
            devIndex = Integer.parseInt(savedIndex);
        }
        String ss = Integer.toHexString(devIndex);
        RxBleLogUtils.e(TAG, "getNewInputBytesrun: " + ss);
        byte[] bytes_Applet;
        int byteLen;
        // Left-pads to at least four hex digits and an even count. For example, 300 is "12c",
        // which becomes "012c" and the bytes 0x01 0x2C, giving an 8-byte frame. A negative index
        // converts to eight hex digits, giving four bytes.
        while (ss.length() < 4 || ss.length() % 2 != 0) {
            ss = "0" + ss;
        }
        bytes_Applet = RxBleUtils.hexStrToByte(ss);
        byteLen = bytes_Applet.length;
        byte[] btInput = new byte[byteLen + 6];
        btInput[0] = (byte) 0xAA;
        btInput[1] = 3;
        btInput[2] = (byte) byteLen;
        for (int n = 0; n < byteLen; n++) {
            btInput[3 + n] = bytes_Applet[n];
        }
        btInput[3 + byteLen] = 1;
        btInput[4 + byteLen] = 1;
        //结束帧
        btInput[5 + byteLen] = (byte) 0xBB;
        return btInput;
    }


    /**
     * Shifts each character by its position plus the current second, then prepends a 4-byte
     * header: device type, the second, 1 and the length. For example, at second 10, "A," becomes
     * 'K' (65+0+10) and '7' (44+1+10). The passed buffer is modified in place.
     */
    private byte[] getEncryptionBytes(StringBuffer inBuffer) {
        Date nowDate = new Date();
        nowDate.setTime(System.currentTimeMillis());
        // getSeconds returns 0 to 59, so the shift written in header byte 1 fits a byte.
        int secondValue = nowDate.getSeconds();
        for (int i = 0; i < inBuffer.length(); i++) {
            try {
                inBuffer.setCharAt(i, (char) (inBuffer.charAt(i) + i + secondValue));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        byte[] sendBuffer = new byte[inBuffer.length() + 4];
        sendBuffer[0] = (byte) DEVTYPE_ANDROID;
        sendBuffer[1] = (byte) secondValue;
        sendBuffer[2] = (byte) 1;
        sendBuffer[3] = (byte) (inBuffer.length());
        for (int i = 0; i < inBuffer.length(); i++) {
            try {
                // Each shifted char is narrowed to its low 8 bits when stored.
                sendBuffer[4 + i] = (byte) inBuffer.charAt(i);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return sendBuffer;
    }

    //按 getEncryptionBytes 的规则还原数据并打印
    private void DecryptResult(byte[] result) {
        byte secondValue = result[1];
        RxBleLogUtils.d(TAG, "result[0] =" + (int) result[0]);
        RxBleLogUtils.d(TAG, "result[1] =" + (int) secondValue);
        RxBleLogUtils.d(TAG, "result[2] =" + (int) result[2]);
        RxBleLogUtils.d(TAG, "result[3] =" + (int) result[3]);
        byte[] data = Arrays.copyOfRange(result, 4, result.length);
        RxBleLogUtils.d(TAG, "数据源长度=" + data.length);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Masks with 0xff so bytes above 127 are read as 128 to 255 before the second and the
            // index are subtracted back; for example, 75 at index 0 with second 10 gives 'A'.
            builder.append((char) ((data[i] & 0xff) - secondValue - i));
        }
        RxBleLogUtils.d(TAG, "解密结果=" + builder.toString());
    }

    /**
     * Only projCode is used; the payload is projCode followed by three commas, for example "P1"
     * gives "P1,,,".
     */
    public byte[] getSendData(String projCode, String buildingCode, String propertyCode, String account) {
        StringBuffer inBuffer = new StringBuffer("");
        inBuffer.append(projCode + ",");
        inBuffer.append(",");
        inBuffer.append(",");
        inBuffer.append("");
        RxBleLogUtils.d(TAG, "outData=" + inBuffer.toString());
        return getEncryptionBytes(inBuffer);
    }

    /**
     * Joins the six fields with commas; the JS branch passes "" for unit and room, giving a shape
     * like "P,B,,H,,A".
     */
    public byte[] getSendData(String projCode, String buildingCode, String unitCode, String propertyCode, String roomCode, String account) {
        StringBuffer inBuffer = new StringBuffer();
        inBuffer.append(projCode + ",");
        inBuffer.append(buildingCode + ",");
        inBuffer.append(unitCode + ",");
        inBuffer.append(propertyCode + ",");
        inBuffer.append(roomCode + ",");
        inBuffer.append(account);
        RxBleLogUtils.d(TAG, "outData=" + inBuffer.toString());
        return getEncryptionBytes(inBuffer);
    }

    /**
     * Accepts an optional sign followed by digits; empty or null text is rejected first by
     * TextUtils.isEmpty.
     */
    private boolean isInteger(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(text).matches();
    }

    /**
     * Only the first character is tested against the digit pattern.
     */
    public static boolean isStartWithNumber(String txt) {
        Pattern p = Pattern.compile("[0-9]*");
        return p.matcher(txt.charAt(0) + "").matches();
    }

    /**
     * Posts OnRxBleScanResultEvent(0) to signal that a device was found, then builds the shared
     * connection observable. That observable is kept in a field because configDevice subscribes to
     * it again for the notification and the write. The subscription goes into
     * connectDiscoverPosabe, so triggerDisconnect can dispose it.
     */
    private void connectDeviceAndDiscoverServices() {
        VrEventBus.getDefault().post(new OnRxBleScanResultEvent(0));
        mRxBleConnectionObservable = prepareConnectionObservable();
        if (isConnected()) {
            RxBleLogUtils.e(TAG, "connectDeviceAndDiscoverServices:      is already iconnected !");
        } else {
            Disposable connectNdis = mRxBleConnectionObservable
                    .flatMapSingle(RxBleConnection::discoverServices)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> connectRunnable(disposable))
                    .subscribe(
                            services -> onFoundService(services),
                            throwable -> onConnectionFailure(throwable)
                    );
            connectDiscoverPosabe.add(connectNdis);
        }
    }

    /**
     * Holds the connect, notification and write subscriptions. clear() disposes them but keeps the
     * container usable for the next open.
     */
    private final CompositeDisposable connectDiscoverPosabe = new CompositeDisposable();
    private static final String UUID_SERVICE1 = "0000ffe0-0000-1000-8000-00805f9b34fb";
    private final String TAG = getClass().getSimpleName();

    private boolean isFisrt = true;
    /**
     * VRD and VD devices notify and write on this one characteristic; SR and GEM devices share the
     * SR pair below.
     */
    private static final String PUYUN_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    private static final String SR_WRITE = "00001001-0000-1000-8000-00805f9b34fb";
    private static final String SR_NOTIFY = "00001002-0000-1000-8000-00805f9b34fb";
    private static final String XM_NOTIFY = "0000878b-0000-1000-8000-00805f9b34fb";
    private static final String XM_WRITE = "0000878c-0000-1000-8000-00805f9b34fb";
    private static final String JS_WRITE = "0000ffe7-0000-1000-8000-00805f9b34fb";
    private static final String JS_NOTIFY = "0000ffe8-0000-1000-8000-00805f9b34fb";

    /**
     * End-of-scan handler. It cancels both pending checkpoints so they cannot run after the scan,
     * and takes the strongest candidate before clearing the list. With no candidate it reports
     * failure, into results for type 3 or as an event otherwise.
     */
    private void clearScanSubscription() {
        RxBleLogUtils.e(TAG, "clearScanSubscription:     scan over");
        RxBleUtils.removeTask(mScanFirstRunnable);
        RxBleUtils.removeTask(mScanTwiceRunnable);
        ScanResult scanFinal = getDevice();
        deviceList.clear();

        if (scanFinal == null) {
            RxBleLogUtils.e(TAG, "clearScanSubscription:     scan nothing");
            updateLogs(mProjCode, mPropertyCode, "", "未搜索到指定设备");
            if (mType == 3) {
                results.put("request-1", 1);
                mergeTheResult();
            } else {
                VrEventBus.getDefault().post(new OnOpenDoorResultEvent(1));
            }
            isOpened = false;
        } else {
            RxBleLogUtils.e(TAG, "clearScanSubscription:     " + scanFinal.getBleDevice().getMacAddress());
            RxBleLogUtils.e(TAG, "clearScanSubscription:     scan connect,devId:" + scanFinal.getBleDevice().getName());
            // The chosen device is kept in a field; onFoundService, the key lookups and the
            // timeouts all read it.
            this.mRxBleDevice = scanFinal.getBleDevice();
            // mDevID is set only by the targeted open, so this reads whatever the last targeted
            // open left there. The auth-list key is Base64-decoded and overwrites the device-index
            // cache that getNewInputBytes later reads.
            if (mDevID.startsWith("VRD")) {
                String deviceKey = getDeviceKey();
                String decrypthHex = "";
                try {
                    decrypthHex = new String(Base64.decode(deviceKey), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(decrypthHex)) {
                    RxBleSpUtils.put(mContext, mVrdKey, decrypthHex);
                }
            }
            connectDeviceAndDiscoverServices();
        }

    }

    /**
     * Only logs the current connection state.
     */
    private void updateDisServUI() {
        boolean isCon = isConnected();
        RxBleLogUtils.e(TAG, "Connect and Discover Finally:      isconnected ----" + isCon);
    }

    /**
     * Only logs. No result is posted here; the 5 s connect timeout is still pending and later
     * reports the failure.
     */
    private void onConnectionFailure(Throwable throwable) {
        RxBleLogUtils.e(TAG, "onConnectionFailure:  " + throwable);
        String bleName = mRxBleDevice.getName();
        updateLogs(mProjCode, mPropertyCode, bleName, "设备连接失败");
    }

    /**
     * Cancels the connect timeout, then picks the characteristics and payload from the device-name
     * prefix. When an XM, SR or GEM key is missing or cannot be decoded, it feeds the fixed reply
     * "ac0164" to onNotificationReceived. That reply is not "ac01c8", so it takes the same failure
     * path as a real device reply.
     */
    private void onFoundService(RxBleDeviceServices rxBleDeviceServices) {
        RxBleUtils.removeTask(mConnectRunnable);
        UUID notifyId = null;
        UUID writeId = null;
        byte[] sendData = null;
        if (mRxBleDevice.getName().startsWith("VRD")) {
            notifyId = UUID.fromString(PUYUN_UUID);
            writeId = UUID.fromString(PUYUN_UUID);
            sendData = getNewInputBytes();
            RxBleLogUtils.e(TAG, "onFoundServiceis VRD");
        } else if (mRxBleDevice.getName().startsWith("VD")) {
            notifyId = UUID.fromString(PUYUN_UUID);
            writeId = UUID.fromString(PUYUN_UUID);
            sendData = getSendData(mProjCode, mBuildingCode, mPropertyCode, mAccount);
        } else if (mRxBleDevice.getName().startsWith("JS")) {
            notifyId = UUID.fromString(JS_NOTIFY);
            writeId = UUID.fromString(JS_WRITE);
            sendData = getSendData(mProjCode, mBuildingCode, "", mPropertyCode, "", mAccount);
        } else if (mRxBleDevice.getName().startsWith("XM")) {//西墨
            notifyId = UUID.fromString(XM_NOTIFY);
            writeId = UUID.fromString(XM_WRITE);
            // The XM key is Base64 text whose decoded UTF-8 string is hex, which hexToBytes turns
            // into the payload.
            String devicekey = getXMDeviceKey();
            if (TextUtils.isEmpty(devicekey)) {
                //本地密匙为空，默认解锁失败
                onNotificationReceived(DataHelper.getInstance().hexToBytes("ac0164"));
                if (mRxBleDevice != null) {
                    String devId = mRxBleDevice.getName();
                    updateLogs(mProjCode, mPropertyCode, devId, "西墨开门未包含秘钥");
                }
                return;
            } else {
                String decrypthHex;
                try {
                    decrypthHex = new String(Base64.decode(devicekey), "utf-8");
                } catch (Exception e) {
                    RxBleLogUtils.e(TAG, "onFoundServicedevicekey decrypthHex fail" + e.getMessage());
                    onNotificationReceived(DataHelper.getInstance().hexToBytes("ac0164"));
                    return;
                }
                sendData = DataHelper.getInstance().hexToBytes(decrypthHex);
            }
        } else if (mRxBleDevice.getName().startsWith("SR")) {//自研
            notifyId = UUID.fromString(SR_NOTIFY);
            writeId = UUID.fromString(SR_WRITE);
            String devicekey = getDeviceKey();
            if (TextUtils.isEmpty(devicekey)) {
                //本地密匙为空，默认解锁失败
                onNotificationReceived(DataHelper.getInstance().hexToBytes("ac0164"));
                if (mRxBleDevice != null) {
                    String devId = mRxBleDevice.getName();
                    updateLogs(mProjCode, mPropertyCode, devId, "自研设备开门未包含秘钥");
                }
                return;
            } else {
                String decrypthHex;
                try {
                    decrypthHex = new String(Base64.decode(devicekey), "utf-8");
                } catch (Exception e) {
                    RxBleLogUtils.e(TAG, "onFoundServicedevicekey decrypthHex fail" + e.getMessage());
                    onNotificationReceived(DataHelper.getInstance().hexToBytes("ac0164"));
                    return;
                }
                sendData = DataHelper.getInstance().hexToBytes(decrypthHex);
            }
        } else if (mRxBleDevice.getName().startsWith("GEM")) {
            notifyId = UUID.fromString(SR_NOTIFY);
            writeId = UUID.fromString(SR_WRITE);
            // The GEM key comes from one global preference, not a per-property one, and is used as
            // hex directly without Base64 decoding.
            String devicekey = (String) RxBleSpUtils.get(mContext, "ble_gem_device", "");
            if (TextUtils.isEmpty(devicekey)) {
                //本地密匙为空，默认解锁失败
                onNotificationReceived(DataHelper.getInstance().hexToBytes("ac0164"));
                if (mRxBleDevice != null) {
                    String devId = mRxBleDevice.getName();
                    updateLogs(mProjCode, mPropertyCode, devId, "君和设备开门未包含秘钥");
                }
                return;
            } else {
                sendData = DataHelper.getInstance().hexToBytes(devicekey);
            }
        }
        configDevice(rxBleDeviceServices, notifyId, writeId, sendData);
    }

    /**
     * Subscribes to notifications before writing, so the reply cannot arrive unobserved.
     * ConnectionSharingAdapter makes both subscriptions reuse the existing connection instead of
     * opening another.
     */
    private void configDevice(RxBleDeviceServices rxBleDeviceServices, UUID notifyId, UUID writeId, byte[] sendData) {
        RxBleLogUtils.e(TAG, "onFoundService");
        Disposable subscription = mRxBleConnectionObservable
                .flatMap(rxBleConnection -> rxBleConnection.setupNotification(notifyId))
                .flatMap(observable -> observable)
                .subscribe(
                        bytes -> onNotificationReceived(bytes),
                        throwable -> onNotificationSetupFailure(throwable));
        //忽略未处理的 RxJava 错误
        RxJavaPlugins.setErrorHandler(throwable -> {
        });
        connectDiscoverPosabe.add(subscription);

        Disposable writeSub = mRxBleConnectionObservable
                .firstOrError()
                .flatMap(rxBleConnection ->
                        rxBleConnection.createNewLongWriteBuilder()
                                .setCharacteristicUuid(writeId)
                                .setMaxBatchSize(20)
                                .setBytes(sendData)
                                .build()
                                .firstOrError())
                .doOnSubscribe(update -> writeRunnable(update))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bytes -> onWriteSuccess(),
                        throwable -> onWriteFailure(throwable)
                );
        connectDiscoverPosabe.add(writeSub);
    }

    /**
     * The first reply ends the session: it disconnects and cancels the write timeout before
     * parsing. The reply is matched as a hex string, in order: "44bb" anywhere, then both "aa" and
     * "bb", then "ac", then "bb". After that comes a separate check for "VBDC" in the decoded
     * text.
     */
    private void onNotificationReceived(byte[] bytes) {
        triggerDisconnect();
        RxBleUtils.removeTask(mWriteRunnable);
        RxBleLogUtils.e(TAG, "onNotificationReceived: " + Arrays.toString(bytes));
        String returnStr = RxBleUtils.bytesToHexString(bytes);
        RxBleLogUtils.e(TAG, "onNotificationReceived: " + returnStr);
        if (returnStr != null) {
            String text = RxBleUtils.hexStringToString(returnStr);
            RxBleLogUtils.e(TAG, "onNotificationReceived: 设备返回值：" + text);
            // Substring match: for example, the bytes 0x12 0x44 0xBB give "1244bb" and count as
            // success. This branch returns early, so isOpened stays true only here.
            if (returnStr.contains("44bb")) {
                VrEventBus.getDefault().post(new OnOpenDoorResultEvent(0));
                HttpHelper.INSTANCE.updateOldDevice(mRxBleDevice.getName(), 0, mAccount);
                isOpened = true;
                return;
            } else if (returnStr.contains("aa") && returnStr.contains("bb")) {
                isFisrt = true;
                CommandValue.trims(bytes);
                // Only command "03" is acted on. Status "01" is success, "02" is a failure that is
                // also logged, and any other status is a failure; other commands report nothing.
                if (!CommandValue.Command.equals("01") && CommandValue.Command.equals("03")) {
                    if (CommandValue.Status.equals("01")) {
                        if (mType == 3) {
                            results.put("request-1", 0);
                            mergeTheResult();
                        } else {
                            VrEventBus.getDefault().post(new OnOpenDoorResultEvent(0));
                        }
                        HttpHelper.INSTANCE.updateOldDevice(mRxBleDevice.getName(), 0, mAccount);
                    } else if (CommandValue.Status.equals("02")) {
                        if (mType == 3) {
                            results.put("request-1", 1);
                            mergeTheResult();
                        } else {
                            VrEventBus.getDefault().post(new OnOpenDoorResultEvent(1));
                        }
                        HttpHelper.INSTANCE.updateOldDevice(mRxBleDevice.getName(), 1, mAccount);
                        if (mRxBleDevice != null) {
                            String devId = mRxBleDevice.getName();
                            updateLogs(mProjCode, mPropertyCode, devId, "睿开开门权限错误");
                        }
                    } else {
                        if (mType == 3) {
                            results.put("request-1", 1);
                            mergeTheResult();
                        } else {
                            VrEventBus.getDefault().post(new OnOpenDoorResultEvent(1));
                        }
                        HttpHelper.INSTANCE.updateOldDevice(mRxBleDevice.getName(), 1, mAccount);
                    }
                }

            } else if (returnStr.contains("ac")) {
                String ble_name = mRxBleDevice.getName();
                // Reports to the server use the name without its first three characters for XM
                // devices, for example "XM-123" becomes "123".
                if (ble_name != null && ble_name.startsWith("XM")) {
                    ble_name = ble_name.substring(3);
                }
                // Only this exact reply counts as success; any other string containing "ac", such
                // as "ac0164", is a failure.
                if ("ac01c8".equals(returnStr)) {
                    RxBleLogUtils.e(TAG, "OnRxBleOpenResultEvent:      " + mOpenUnique);
                    HttpHelper.INSTANCE.updateNewDevice(ble_name, 0, mAccount, mUserName, mBuildingCode, mPropertyCode, mProjCode, mOpenUnique);
                    RxBleLogUtils.e(TAG, "OnRxBleOpenResultEvent:       call ");
                    if (mType == 3) {
                        results.put("request-1", 0);
                        mergeTheResult();
                    } else {
                        VrEventBus.getDefault().post(new OnOpenDoorResultEvent(0));
                    }
                } else {
                    if (mType == 3) {
                        results.put("request-1", 1);
                        mergeTheResult();
                    } else {
                        VrEventBus.getDefault().post(new OnOpenDoorResultEvent(1));
                    }
                    HttpHelper.INSTANCE.updateNewDevice(ble_name, 1, mAccount, mUserName, mBuildingCode, mPropertyCode, mProjCode, mOpenUnique);
                    if (mRxBleDevice != null) {
                        String devId = mRxBleDevice.getName();
                        updateLogs(mProjCode, mPropertyCode, devId, "西墨开门权限错误");
                    }
                }
            } else if (returnStr.contains("bb")) {
                if (mType == 3) {
                    results.put("request-1", 1);
                    mergeTheResult();
                } else {
                    VrEventBus.getDefault().post(new OnOpenDoorResultEvent(1));
                }
                HttpHelper.INSTANCE.updateOldDevice(mRxBleDevice.getName(), 1, mAccount);
                if (mRxBleDevice != null) {
                    String devId = mRxBleDevice.getName();
                    updateLogs(mProjCode, mPropertyCode, devId, "返回开门结果数据格式错误");

                }
            }
            // Runs after the chain above whatever branch matched. Byte index 6 is read only when
            // the reply has at least 7 bytes, and 0 there means success.
            if (text.contains("VBDC") && bytes.length >= 7) {//捷顺型别
                RxBleLogUtils.e("onNotificationReceived: 捷顺设备：", text);
                if (bytes[6] == 0) {
                    if (mType == 3) {
                        results.put("request-1", 0);
                        mergeTheResult();
                    } else {
                        VrEventBus.getDefault().post(new OnOpenDoorResultEvent(0));
                    }
                    HttpHelper.INSTANCE.updateOldDevice(mRxBleDevice.getName(), 0, mAccount);
                } else {
                    if (mType == 3) {
                        results.put("request-1", 1);
                        mergeTheResult();
                    } else {
                        VrEventBus.getDefault().post(new OnOpenDoorResultEvent(1));
                    }
                    HttpHelper.INSTANCE.updateOldDevice(mRxBleDevice.getName(), 1, mAccount);
                }
            }
        }
        isOpened = false;
    }

    private void notificationHasBeenSetUp() {
    }

    /**
     * Only logs; the open result comes from the notification, or from the write timeout if none
     * arrives.
     */
    private void onWriteSuccess() {
        RxBleLogUtils.e(TAG, "onWriteSuccess:     write success");
    }

    /**
     * Cancels the write timeout and disconnects before reporting, so the timeout cannot report
     * this failure a second time.
     */
    private void onWriteFailure(Throwable throwable) {
        RxBleUtils.removeTask(mWriteRunnable);
        triggerDisconnect();
        RxBleLogUtils.e(TAG, "onWriteFailure:     write fail" + throwable);
        if (mRxBleDevice != null) {
            if (mType == 3) {
                results.put("request-1", 1);
                mergeTheResult();
            } else {
                VrEventBus.getDefault().post(new OnOpenDoorResultEvent(1));
            }
            isOpened = false;
            String devId = mRxBleDevice.getName();
            updateLogs(mProjCode, mPropertyCode, devId, "数据写入失败：" + throwable.getMessage());
        }
    }

    /**
     * Only logs; if no notification follows, the 4 s write timeout reports the failure.
     */
    private void onNotificationSetupFailure(Throwable throwable) {
        RxBleLogUtils.e(TAG, "onNotificationReceived: onNotificationSetupFailure----------" + throwable.getMessage());
    }

    /**
     * The subject emission ends establishConnection through takeUntil, and clearing the composite
     * disposes every connection-related subscription. unsubWrite clears it again, which changes
     * nothing.
     */
    private void triggerDisconnect() {
        disconnectTriggerSubject.onNext(true);
        connectDiscoverPosabe.clear();
        unsubWrite();
    }


    /**
     * Posts the 5 s connect timeout and empties the candidate list, which clearScanSubscription
     * has already read.
     */
    private void connectRunnable(Disposable disposable) {
        RxBleUtils.postDelayTask(mConnectRunnable, 5_000);
        deviceList.clear();
    }

    /**
     * Posts the 4 s write timeout, removed by onNotificationReceived or onWriteFailure.
     */
    private void writeRunnable(Disposable disposable) {
        RxBleUtils.postDelayTask(mWriteRunnable, 4_000);
    }

    /**
     * Nulls the field before disposing. Disposal triggers doFinally and disposeScan, which call
     * this again, and the second call then finds null and does nothing.
     */
    private void unsubScan() {
        RxBleLogUtils.e(TAG, "unsubScan:       call ");
        Disposable disposable = scanDisposable;
        scanDisposable = null;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void unsubWrite() {
        RxBleLogUtils.e(TAG, "unsubWrite:       call ");
        connectDiscoverPosabe.clear(); //clear()会解绑订阅后清除掉所有的订阅
    }

    {
        // Fires 5 s after the connect subscription unless onFoundService removed it. It reports
        // failure only when a device was chosen, but always disconnects.
        mConnectRunnable = () -> {
            RxBleLogUtils.e(TAG, "mConnectRunnable:  timeout");
            if (mRxBleDevice != null) {
                if (mType == 3) {
                    results.put("request-1", 1);
                    mergeTheResult();
                } else {
                    VrEventBus.getDefault().post(new OnOpenDoorResultEvent(1));
                }
                updateErrorRecord();
                isOpened = false;
            }
            triggerDisconnect();
        };
        // Fires 4 s after the write starts when no notification arrived. It disconnects first,
        // then reports failure and logs the exchange error.
        mWriteRunnable = () -> {
            triggerDisconnect();
            RxBleLogUtils.e(TAG, "mWriteRunnable:  timeout");
            if (mRxBleDevice != null) {
                String devId = mRxBleDevice.getName();
                updateLogs(mProjCode, mPropertyCode, devId, "数据交互错误");
                if (mType == 3) {
                    results.put("request-1", 1);
                    mergeTheResult();
                } else {
                    VrEventBus.getDefault().post(new OnOpenDoorResultEvent(1));
                }
                updateErrorRecord();
                isOpened = false;
            }
        };
        // Checkpoint at 600 ms: any candidate ends the scan early, which runs disposeScan through
        // doFinally. Otherwise a second check is scheduled 600 ms later.
        mScanFirstRunnable = () -> {
            ScanResult result = getDevice();
            if (result != null) {
                RxBleLogUtils.e(TAG, "scanDevice:  600ms");
                unsubScan();
            } else {
                RxBleLogUtils.e(TAG, "scanNoDevice:  600ms");
                RxBleUtils.postTask(new Runnable() {
                    @Override
                    public void run() {
                        RxBleUtils.postDelayTask(mScanTwiceRunnable, 600);
                    }
                });
            }
        };
        // Checkpoint at 1200 ms: with still no candidate, the scan runs on until the 1800 ms
        // timer.
        mScanTwiceRunnable = () -> {
            ScanResult result = getDevice();
            if (result != null) {
                RxBleLogUtils.e(TAG, "scanDevice:  1200ms");
                unsubScan();
            } else {
                RxBleLogUtils.e(TAG, "scanNoDevice:  1200ms");
            }
        };
    }


    /**
     * Prepends the message to the phone info with three spaces as separator, and sends it with the
     * project, property and device name.
     */
    private void updateLogs(String mProjCode, String mPropertyCode, String devId, String errorLog) {
        String phoneInfo = RxBleLogUtils.getPhoneInfo();
        phoneInfo = errorLog + "   " + phoneInfo;
        HttpHelper.INSTANCE.updateErrorLog(mProjCode, mPropertyCode, devId, phoneInfo);
    }


    /**
     * autoConnect is false, so connecting waits for a direct connection. takeUntil ties the
     * connection's life to disconnectTriggerSubject. The sharing adapter lets every subscriber
     * reuse one connection.
     */
    private Observable<RxBleConnection> prepareConnectionObservable() {
        return mRxBleDevice
                .establishConnection(false)
                .takeUntil(disconnectTriggerSubject)
                .compose(new ConnectionSharingAdapter());
    }

    /**
     * Delegates to RxBleSpUtils.clear; the auth, index and record caches in this class are all
     * kept through that helper.
     */
    public void clearDeviceCache(Context context) {
        RxBleSpUtils.clear(context);
    }


    /**
     * Stores deskey as the device-index cache for the property, so a VRD device gets it through
     * getNewInputBytes; a non-numeric key becomes index 0. mType is not set here, so results are
     * routed by the last openDoor type.
     */
    public void openDoorWithKey(String projCode, String buliding, String propertyCode, String account, String deskey) {
        if (isOpenning()) return;
        mProjCode = projCode;
        mBuildingCode = buliding;
        mPropertyCode = propertyCode;
        mAccount = account;
        mVrdKey = "ble_vrd_device" + propertyCode;
        RxBleSpUtils.put(mContext, mVrdKey, deskey);
        scanDisposable = mRxBleClient.scanBleDevices(
                new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .build(),
                new ScanFilter.Builder()
                        .build()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> scanRunnable(disposable))
                .takeUntil(Observable.timer(1_800, TimeUnit.MILLISECONDS))
                .doFinally(() -> disposeScan())
                .subscribe(rxBleScanResult -> onScanDevice(rxBleScanResult), throwable -> onScanFailure(throwable));
        RxBleLogUtils.e(TAG, "openDoor:   start scan");
    }

    private static final int CMDID_OPENDOOR_STAYHERE = 0x01;


    public void getRemoteDeviceList(String projCode, String propertyCode, HttpHelperListener httpHelperListener) {
        HttpHelper.INSTANCE.getRemoteDeviceList(projCode, propertyCode, httpHelperListener);
    }

    public void remoteOpen(String devid, String account, String username, String projCode, String buliding, String propertyCode, String bleAlias, HttpHelperListener listener) {
        HttpHelper.INSTANCE.remoteOpen(devid, account, username, projCode, buliding, propertyCode, bleAlias, listener);
    }

    public void getRemoteOpenRecord(String projcode, String householdId, int pageIndex, HttpHelperListener listener) {
        HttpHelper.INSTANCE.getRemoteOpenRecord(projcode, householdId, pageIndex, listener);
    }

    /**
     * Updates the auth list and the device-index cache without opening, because refresh true stops
     * the chain before openDoorNow.
     */
    public void refreshAuthDeviceList(final String projCode, final String buliding, final String buildingname
            , final String propertyCode, final String room, final String account, final String userName) {
        getAuthDeviceList(projCode, buliding, buildingname, propertyCode, room, account, userName, true);
    }

    /**
     * Type 1 appends to the open-record queue and any other type to the error-log queue. An
     * unreadable or empty stored value starts a new array.
     */
    public void saveLocalRecoed(JSONObject botton, int type) {
        RxBleLogUtils.e(TAG, "saveLocalRecoed:      " + botton.toString());
        String sp_key;
        if (type == 1) {
            sp_key = "ble_open_record";
        } else {
            sp_key = "ble_error_log";
        }
        String logJsonArray = (String) RxBleSpUtils.get(mContext, sp_key, "");
        JSONArray recordArray;
        try {
            recordArray = new JSONArray(logJsonArray);
        } catch (JSONException e) {
            recordArray = new JSONArray();
        }
        // The head is removed only when the length is above 50, before the append, so the queue
        // settles at 51 entries: 51 becomes 50 and then 51 again.
        if (recordArray.length() > 50) {
            //如果超出,从队列头部去掉一个
            recordArray.remove(0);
        }
        //添加到数组尾部
        recordArray.put(botton);
        RxBleLogUtils.e(TAG, "saveLocalRecoed recordArray:      " + recordArray.toString());
        RxBleSpUtils.put(mContext, sp_key, recordArray.toString());
    }


    /**
     * Uploads each non-empty queue as stored JSON, type 1 for records and type 2 for errors. A
     * queue is emptied only when the server answers code 0, so a failed upload is retried on the
     * next openDoor.
     */
    private void updateLocalRecords() {
        String record = (String) RxBleSpUtils.get(mContext, "ble_open_record", "");
        if (!TextUtils.isEmpty(record)) {
            HttpHelper.INSTANCE.updateLocalRecord(record, 1, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    RxBleLogUtils.e(TAG, "updateOpenRecord: onError  " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    RxBleLogUtils.e(TAG, "updateOpenRecord: onresponse  " + response);
                    NewBaseBean deviceControlModel = new GsonImpl().fromJson(response, NewBaseBean.class);
                    if (deviceControlModel == null) {
                        return;
                    }
                    if (deviceControlModel.getCode() == 0) {
                        RxBleLogUtils.e(TAG, "onResponse: update    OpenRecord success");
                        RxBleSpUtils.put(mContext, "ble_open_record", "");
                    }
                }
            });
        }
        String error = (String) RxBleSpUtils.get(mContext, "ble_error_log", "");
        if (!TextUtils.isEmpty(error)) {
            HttpHelper.INSTANCE.updateLocalRecord(error, 2, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    RxBleLogUtils.e(TAG, "updateErrorLog: onError  " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    RxBleLogUtils.e(TAG, "updateErrorLog: onresponse  " + response);
                    NewBaseBean deviceControlModel = new GsonImpl().fromJson(response, NewBaseBean.class);
                    if (deviceControlModel == null) {
                        return;
                    }
                    if (deviceControlModel.getCode() == 0) {
                        RxBleLogUtils.e(TAG, "updateErrorLog: onResponse success");
                        RxBleSpUtils.put(mContext, "ble_error_log", "");
                    }
                }
            });
        }
    }

    /**
     * Reports a failed open for the current device: the name is trimmed and the first three
     * characters are dropped for XM names, for example "XM-123 " becomes "123".
     */
    private void updateErrorRecord() {
        String ble_name = mRxBleDevice.getName();
        if (ble_name != null) {
            ble_name = ble_name.trim();
            if (ble_name.startsWith("XM")) {
                ble_name = ble_name.substring(3);
            }
        }
        HttpHelper.INSTANCE.updateNewDevice(ble_name, 1, mAccount, mUserName, mBuildingCode, mPropertyCode, mProjCode, mOpenUnique);
    }
}
