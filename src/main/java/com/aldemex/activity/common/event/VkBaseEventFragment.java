/*
 * Base event fragment that adds hideProgress, which the login fragments use to close the progress
 * dialog of an event context that implements IInteractorView. Subclasses override isHandled and
 * process.
 */
package com.aldemex.activity.common.event;

import android.content.Context;

import androidx.annotation.NonNull;

import com.aldemex.libvanke.varyview.IInteractorView;
import com.sylanor.fragmentevent.BaseEventFragment;
import com.sylanor.fragmentevent.lifemanager.Lifecycle;

public abstract class VkBaseEventFragment<T> extends BaseEventFragment<T> {

    public VkBaseEventFragment(Context context, @NonNull Lifecycle lifecycle) {
        super(context, lifecycle);
    }

    /**
     * Does nothing unless the event context implements IInteractorView.
     */
    public void hideProgress() {
        if (getEventContext() instanceof IInteractorView) {
            ((IInteractorView) getEventContext()).dismissProgressDialog();
        }
    }
}
