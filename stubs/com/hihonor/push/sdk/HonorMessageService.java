// Stand-in for Honor Push (com.hihonor.push.sdk; Honor repository only): the service a project subclass overrides;
// nothing calls it unless a test does.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    public void onMessageReceived(HonorPushDataMsg message) {
    }

    public void onNewToken(String pushToken) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
