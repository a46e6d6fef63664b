/*
 * Wires the decoration application form: four menu items are looked up, stored on the activity and
 * given click handlers that all forward to the single target.onClick(View), while two text inputs
 * and a container are only stored. The four clickable views are also kept in this binding's own
 * fields, so unbind() can detach their listeners after nulling the activity's references.
 */
package com.aldemex.activity.module.user.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public class DecorationApplyActivity_ViewBinding implements Unbinder {
    private DecorationApplyActivity target;

    /**
     * Held separately from the activity's fields because unbind() nulls those first yet still
     * needs these views to remove their listeners.
     */
    private View selectHouseItemView;
    private View selectPartItemView;
    private View endItemView;
    private View startTimeItemView;

    @UiThread
    public DecorationApplyActivity_ViewBinding(final DecorationApplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView only checks presence, then castView enforces the CommonMenuItem type,
        // so the same view object becomes both the field value and the listener owner.
        view = Utils.findRequiredView(source, R.id.select_house_item, "field 'mSelectHouseItem' and method 'onClick'");
        target.mSelectHouseItem = Utils.castView(view, R.id.select_house_item, "field 'mSelectHouseItem'", CommonMenuItem.class);
        selectHouseItemView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables on a later
        // main-thread pass, so a quick double tap calls onClick once; onClick receives v and can
        // tell the four items apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_part_item, "field 'mSelectPartItem' and method 'onClick'");
        target.mSelectPartItem = Utils.castView(view, R.id.select_part_item, "field 'mSelectPartItem'", CommonMenuItem.class);
        selectPartItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_end_item, "field 'mEndItem' and method 'onClick'");
        target.mEndItem = Utils.castView(view, R.id.select_end_item, "field 'mEndItem'", CommonMenuItem.class);
        endItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_start_item, "field 'mStartTimeItem' and method 'onClick'");
        target.mStartTimeItem = Utils.castView(view, R.id.select_start_item, "field 'mStartTimeItem'", CommonMenuItem.class);
        startTimeItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These three get no listener, so unbind() only nulls them.
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.contact_phone_et, "field 'mPhoneEditText'", EditText.class);
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'mNameEdit'", EditText.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DecorationApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectHouseItem = null;
        target.mSelectPartItem = null;
        target.mEndItem = null;
        target.mStartTimeItem = null;

        target.mPhoneEditText = null;
        target.mNameEdit = null;
        target.mContainer = null;

        // A second unbind() throws at the null check above before reaching here, so these views
        // are not dereferenced after being set to null.
        selectHouseItemView.setOnClickListener(null);
        selectHouseItemView = null;
        selectPartItemView.setOnClickListener(null);
        selectPartItemView = null;
        endItemView.setOnClickListener(null);
        endItemView = null;
        startTimeItemView.setOnClickListener(null);
        startTimeItemView = null;
    }
}
