/*
 * Binds the tag-selection screen's two TagGroup views, a count label, an extra-text input and the
 * NestedScrollView with id container to fields of the activity, and nulls all five on unbind().
 */
package com.aldemex.activity.module.user.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TagGroup;

public class DecorationTagActivity_ViewBinding implements Unbinder {
    private DecorationTagActivity target;

    @UiThread
    public DecorationTagActivity_ViewBinding(DecorationTagActivity target, View source) {
        this.target = target;

        // Each call throws IllegalStateException when the id is missing from source or the view's
        // class does not match, such as container being something other than a NestedScrollView.
        target.mTypeTag = Utils.findRequiredViewAsType(source, R.id.decoration_type_select, "field 'mTypeTag'", TagGroup.class);
        target.mPartTag = Utils.findRequiredViewAsType(source, R.id.decoration_part_select, "field 'mPartTag'", TagGroup.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
        target.mExtraEditText = Utils.findRequiredViewAsType(source, R.id.extra_et, "field 'mExtraEditText'", EditText.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DecorationTagActivity target = this.target;
        // target is swapped to null before the fields are cleared, so a repeated unbind() stops
        // here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeTag = null;
        target.mPartTag = null;
        target.mCountTv = null;
        target.mExtraEditText = null;
        target.mScrollView = null;
    }
}
