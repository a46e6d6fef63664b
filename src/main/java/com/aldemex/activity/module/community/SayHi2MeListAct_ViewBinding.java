/*
 * Binds the scroll view, image, date text and grid of SayHi2MeListAct to its fields and nulls them
 * in unbind. Each lookup throws with the field's name if the id is missing or the view has the
 * wrong type. unbind may be called once.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class SayHi2MeListAct_ViewBinding implements Unbinder {
    private SayHi2MeListAct target;

    @UiThread
    public SayHi2MeListAct_ViewBinding(SayHi2MeListAct target, View source) {
        this.target = target;

        // This scroll view is what SayHi2MeListAct returns from getLoadingTargetView, so it must
        // exist in the layout.
        View nestedScrollView = Utils.findRequiredView(source, R.id.nestedScrollView, "field 'mNestedScrollView'");
        target.mNestedScrollView = Utils.castView(nestedScrollView, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        View ivView = Utils.findRequiredView(source, R.id.iv, "field 'mIv'");
        target.mIv = Utils.castView(ivView, R.id.iv, "field 'mIv'", ImageView.class);
        View dateTvView = Utils.findRequiredView(source, R.id.date_tv, "field 'mDateTv'");
        target.mDateTv = Utils.castView(dateTvView, R.id.date_tv, "field 'mDateTv'", TextView.class);
        View sayHiGvView = Utils.findRequiredView(source, R.id.say_hi_gv, "field 'mSayHiGv'");
        target.mSayHiGv = Utils.castView(sayHiGvView, R.id.say_hi_gv, "field 'mSayHiGv'", GridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is taken into a local and the field cleared first, so a repeated unbind
        // throws instead of touching the activity again.
        SayHi2MeListAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestedScrollView = null;
        target.mIv = null;
        target.mDateTv = null;
        target.mSayHiGv = null;
    }
}
