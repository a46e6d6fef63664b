/*
 * Passes payment results from a payment SDK broadcast to the app. When the action matches, it logs
 * every extra and posts a non-empty "data" string on the default EventBus as a YFPayResultEvent.
 */
package com.aldemex.activity.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.aldemex.activity.model.event.YFPayResultEvent;
import com.aldemex.libvanke.util.Logger;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class YFPayResultReceiver extends BroadcastReceiver {

    private static final String YF_PAY_RESULT = "com.bratenix.payplatform.sdk.h5";

    /**
     * Logs each extra as [key=value] for debugging; an intent with no bundle logs nothing.
     */
    public final void logExtras(Intent intent) {

        BaseBundle extras = intent.getExtras();
        if (extras != null) {

            Set<String> keySet = extras.keySet();
            if (keySet != null) {

                for (String key : keySet) {
                    Object value = extras.get(key);
                    Logger.logWithTagFormat("YFPayResultReceiver", "[" + key + "=" + value + "]");
                }
            }
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (YF_PAY_RESULT.equals(action)) {

            logExtras(intent);
            String data = intent.getStringExtra("data");

            // An empty or missing "data" extra posts no event.
            if (!TextUtils.isEmpty(data)) {

                // The first argument is fixed at 0 for every event from this receiver.
                YFPayResultEvent eventData = new YFPayResultEvent(0, data);
                EventBus.getDefault().post(eventData);
            }
        }

    }
}
