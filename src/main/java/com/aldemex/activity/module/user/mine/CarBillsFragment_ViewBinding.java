/*
 * Looks up seven views in CarBillsFragment's layout and stores them in the fragment: the
 * car-number and check-description text views, the arrow and middle-line images, the car-number
 * row, and the content and lower-part containers. unbind nulls every one of them, so code that
 * reads these fields afterwards gets null. No click handling is wired here.
 */
package com.aldemex.activity.module.user.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class CarBillsFragment_ViewBinding implements Unbinder {
    private CarBillsFragment target;

    @UiThread
    public CarBillsFragment_ViewBinding(CarBillsFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing ID, or a view of another class, throws
        // IllegalStateException with the field named in its message.
        target.mCarNumberTv = Utils.findRequiredViewAsType(source, R.id.car_number_tv, "field 'mCarNumberTv'", TextView.class);
        target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
        target.mCheckCarDescTv = Utils.findRequiredViewAsType(source, R.id.check_car_desc_tv, "field 'mCheckCarDescTv'", TextView.class);
        target.mCarNumberRl = Utils.findRequiredViewAsType(source, R.id.car_number_rl, "field 'mCarNumberRl'", RelativeLayout.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
        target.mLineMiddleImg = Utils.findRequiredViewAsType(source, R.id.line_middle_img, "field 'mLineMiddleImg'", ImageView.class);
        target.mDownPartLl = Utils.findRequiredViewAsType(source, R.id.down_part_ll, "field 'mDownPartLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarBillsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before its fields so that a repeated unbind is caught by the check
        // above.
        this.target = null;

        target.mCarNumberTv = null;
        target.mImgArrow = null;
        target.mCheckCarDescTv = null;
        target.mCarNumberRl = null;
        target.mContentLl = null;
        target.mLineMiddleImg = null;
        target.mDownPartLl = null;
    }
}
