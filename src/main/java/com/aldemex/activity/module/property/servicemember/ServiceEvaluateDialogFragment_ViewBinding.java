/*
 * Binds an image, the app's own RatingBar, an info layout and a close image of a
 * ServiceEvaluateDialogFragment, and nulls them again when unbind is called once.
 */
package com.aldemex.activity.module.property.servicemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.RatingBar;

public class ServiceEvaluateDialogFragment_ViewBinding implements Unbinder {
    private ServiceEvaluateDialogFragment target;

    @UiThread
    public ServiceEvaluateDialogFragment_ViewBinding(ServiceEvaluateDialogFragment target, View source) {
        this.target = target;

        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        // RatingBar here is the class from the app's common widget package, not
        // android.widget.RatingBar, so the layout must use that class at rating_bar.
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
        target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
        target.mCloseImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'mCloseImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceEvaluateDialogFragment target = this.target;
        // A repeated unbind is rejected with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImg = null;
        target.mRatingBar = null;
        target.mInfoLayout = null;
        target.mCloseImg = null;
    }
}
