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
     * Does nothing unless c implements IInteractorView.
     */
    public void hideProgress() {
        if (c instanceof IInteractorView) {
            ((IInteractorView) c).dismissProgressDialog();
        }
    }
}
