// Stand-in for RongCloud IM kit's RongKitBroadcastReceiver (io.rong.imkit; RongCloud repository
// only): a phone call (ringing or dialled) stops the voice message playing.
package io.rong.imkit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.imkit.manager.AudioPlayManager;

public class RongKitBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AudioPlayManager.getInstance().stopPlay();
    }
}
