/*
 * Binds a read-only form of the decoration screen: the same four menu item ids the apply screen
 * uses, plus two text views for contact details, are stored on the activity without click
 * listeners. Because nothing is registered on the views, unbind() only has to null the six fields
 * after its single-use check.
 */
package com.aldemex.activity.module.user.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public class DecorationShowActivity_ViewBinding implements Unbinder {
    private DecorationShowActivity target;

    @UiThread
    public DecorationShowActivity_ViewBinding(DecorationShowActivity target, View source) {
        this.target = target;

        // The four items are looked up in this fixed order; the first missing or wrongly typed one
        // throws and leaves the later fields unset.
        target.mSelectHouseItem = Utils.findRequiredViewAsType(source, R.id.select_house_item, "field 'mSelectHouseItem'", CommonMenuItem.class);
        target.mSelectPartItem = Utils.findRequiredViewAsType(source, R.id.select_part_item, "field 'mSelectPartItem'", CommonMenuItem.class);
        target.mEndItem = Utils.findRequiredViewAsType(source, R.id.select_end_item, "field 'mEndItem'", CommonMenuItem.class);
        target.mStartTimeItem = Utils.findRequiredViewAsType(source, R.id.select_start_item, "field 'mStartTimeItem'", CommonMenuItem.class);

        // The contact fields are plain TextViews here, so a layout that supplies inputs under
        // these ids still passes, since EditText is a TextView.
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'mPhoneTv'", TextView.class);
        target.mContactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'mContactTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DecorationShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectHouseItem = null;
        target.mSelectPartItem = null;
        target.mEndItem = null;
        target.mStartTimeItem = null;

        target.mPhoneTv = null;
        target.mContactTv = null;
    }
}
