/*
 * Connects FuCardDetailActivity's two view fields to the views with ids card_num_tv and
 * card_records_rv inside the given source view, and sets them back to null on unbind. Each lookup
 * requires the view to exist with the expected type. unbind works once: a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class FuCardDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FuCardDetailActivity target;

    @UiThread
    public FuCardDetailActivity_ViewBinding(FuCardDetailActivity target, View source) {
        this.target = target;

        target.mCardNumTv = Utils.findRequiredViewAsType(source, R.id.card_num_tv, "field 'mCardNumTv'", TextView.class);
        target.mFuCardRecordsRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_records_rv, "field 'mFuCardRecordsRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FuCardDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardNumTv = null;
        target.mFuCardRecordsRecyclerView = null;
    }
}
