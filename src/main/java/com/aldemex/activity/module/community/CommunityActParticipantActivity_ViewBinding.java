/*
 * Binds the participant screen's recycler view by id into mRecyclerView and nulls it on unbind.
 * The target reference is cleared before the field, so calling unbind twice throws
 * IllegalStateException instead of silently repeating.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class CommunityActParticipantActivity_ViewBinding implements Unbinder {
    private CommunityActParticipantActivity target;

    @UiThread
    public CommunityActParticipantActivity_ViewBinding(CommunityActParticipantActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityActParticipantActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
