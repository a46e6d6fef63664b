// Stand-in for RongCloud push's PushService (io.rong.push; RongCloud repository only): the service
// vendor push tokens are handed to; with no IM cloud it takes them and stops.
package io.rong.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
