/*
 * Shows or dismisses the LottieProgressAppFragment dialog in response to Event.LoginStatus events.
 * SHOW shows it through DialogUtil with the Activity's fragment manager. Any other status, and a
 * null event, dismiss it. Nothing happens unless the context is an Activity.
 */
package com.aldemex.activity.common.event;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.aldemex.activity.common.component.LottieProgressAppFragment;
import com.aldemex.activity.model.event.Event;
import com.aldemex.libvanke.util.DialogUtil;
import com.sylanor.fragmentevent.lifemanager.Lifecycle;

public class LoginStatusEventFragment extends
        VkBaseEventFragment<Event.LoginStatus> {

    public LoginStatusEventFragment(Context context, @NonNull Lifecycle lifecycle) {
        super(context, lifecycle);
    }

    @Override
    public boolean isHandled(Event.LoginStatus message) {
        // Returns isStopped(), so handling follows the fragment's stopped state.
        return isStopped();
    }

    @Override
    public void process(Event.LoginStatus status) {
        // A null event goes to the same dismiss path as a non-SHOW status.
        if (status != null) {
            if (status.status == Event.LoginStatus.SHOW) {
                // When context is not an Activity, no dialog is shown or dismissed.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    DialogUtil.getInstance().showDialog(activity.getFragmentManager(), LottieProgressAppFragment.class);
                }
            } else {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    DialogUtil.getInstance().dismissDialog(activity.getFragmentManager(), LottieProgressAppFragment.class);
                }
            }
        } else {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                DialogUtil.getInstance().dismissDialog(activity.getFragmentManager(), LottieProgressAppFragment.class);

            }
        }
    }
}
