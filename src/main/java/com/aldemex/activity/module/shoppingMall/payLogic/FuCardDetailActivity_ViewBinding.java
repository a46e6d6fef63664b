/*
 * Butterknife binder for FuCardDetailActivity that binds the card number TextView (card_num_tv)
 * and the records RecyclerView (card_records_rv) into the activity. unbind clears both and the
 * target reference, and a second call throws.
 */
package com.aldemex.activity.module.shoppingMall.payLogic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class FuCardDetailActivity_ViewBinding implements Unbinder {
    private FuCardDetailActivity target;

    @UiThread
    public FuCardDetailActivity_ViewBinding(FuCardDetailActivity target, View source) {
        this.target = target;

        target.mCardNumTv = Utils.findRequiredViewAsType(source, R.id.card_num_tv, "field 'mCardNumTv'", TextView.class);
        // The id card_records_rv is bound to mFuCardRecordsRecyclerView, and any layout that uses
        // this activity must contain it.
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
