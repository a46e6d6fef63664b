/*
 * Runs one access attempt per start command and reports its progress as broadcasts limited to this
 * app. onStartCommand calls loadAccessAndReport, which asks AccessDataManager to open the door and
 * then broadcasts STATUS_OPENING. The outcome arrives as events on VrEventBus, for which the
 * service registers in onCreate. Every event handler broadcasts a final status and calls
 * resetAndStop, which one second later broadcasts STATUS_NONE and stops the service. BleAppWidget
 * listens for ACTION_BLE_UPDATED and reads the status from KEY_DATA.
 */
package com.aldemex.activity.module.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.aldemex.activity.module.property.access.AccessDataManager;
import com.aldemex.libvanke.util.AppUtils;
import com.aldemex.rxbluetooth.event.OnRxBleOpenResultEvent;
import com.aldemex.rxbluetooth.event.OnRxBleScanFailureEvent;
import com.aldemex.rxbluetooth.event.OnRxBleScanResultEvent;
import com.aldemex.rxbluetooth.event.OnRxBleTimeoutEvent;

import vr.greenrobot.vreventbus.Subscribe;
import vr.greenrobot.vreventbus.VrEventBus;

public class BleIntentService extends Service {
    public final static String ACTION_BLE_ON = "com.aldemex.activity_widget_ble_on";
    public final static String ACTION_BLE_UPDATED = "com.aldemex.activity_widget_ble_update";
    public final static String KEY_DATA = "data";

    /**
     * These status codes travel in KEY_DATA. NONE (-1) is also the default that BleAppWidget reads
     * when the extra is absent.
     */
    public final static int STATUS_NONE = -1;
    public final static int STATUS_OPENING = 0;
    public final static int STATUS_SUCCESS = 1;
    public final static int STATUS_FAILURE = 2;
    public final static int STATUS_TIMEOUT = 3;
    public final static int STATUS_OPEN_FAILURE = 4;


    public static void setStatus(BleIntentService service, int status) {
        service.broadcastStatus(status);
    }

    public final void resetAndStop() {
        // The one-second delay keeps the final status on the widget before STATUS_NONE resets the
        // label. stopSelf then leads to onDestroy, which unregisters from the event bus.
        AppUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                setStatus(BleIntentService.this, STATUS_NONE);
                BleIntentService.this.stopSelf();
            }
        }, 1000L);
    }

    /**
     * STATUS_OPENING is broadcast only after autoOpenDoor returns. If it throws, STATUS_FAILURE is
     * broadcast and the service stops.
     */
    public final void loadAccessAndReport() {

        try {
            AccessDataManager.getInstance().autoOpenDoor(null);
            broadcastStatus(STATUS_OPENING);
        } catch (Exception ex) {
            ex.printStackTrace();
            broadcastStatus(STATUS_FAILURE);
            resetAndStop();
        }
    }

    public final void broadcastStatus(int status) {
        Intent intent = new Intent(ACTION_BLE_UPDATED);
        intent.putExtra(KEY_DATA, status);
        // The intent is limited to this app's package; receivers are matched by intent filter.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registration happens in onCreate, which runs before onStartCommand, so handlers are in
        // place before the attempt that posts the result events begins.
        VrEventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        VrEventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRxBleOpenResult(OnRxBleOpenResultEvent event) {
        // A reason of 0 counts as success, and any other value is reported as STATUS_OPEN_FAILURE.
        // Both paths stop the service after the reset delay.
        if (event.getReason() != 0) {
            broadcastStatus(STATUS_OPEN_FAILURE);
            resetAndStop();
        } else {
            broadcastStatus(STATUS_SUCCESS);
            resetAndStop();
        }
    }


    @Subscribe
    public void onRxBleScanFailure(OnRxBleScanFailureEvent event) {
        broadcastStatus(STATUS_FAILURE);
        resetAndStop();

        int reason = event.getReason();
    }

    @Subscribe
    public void onRxBleScanResult(OnRxBleScanResultEvent event) {
        // Reaching this handler ends the attempt with STATUS_FAILURE followed by the delayed
        // reset.
        broadcastStatus(STATUS_FAILURE);
        resetAndStop();
    }

    @Subscribe
    public void onRxBleTimeout(OnRxBleTimeoutEvent event) {
        // Timeouts get their own status code, but BleAppWidget shows them with the same label as
        // the other failures.
        broadcastStatus(STATUS_TIMEOUT);
        resetAndStop();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadAccessAndReport();

        // START_NOT_STICKY keeps the system from recreating the service after it is killed, so an
        // interrupted attempt is not retried on its own. Each new start calls loadAccessAndReport
        // again.
        return START_NOT_STICKY;
    }

}
