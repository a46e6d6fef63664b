/*
 * Wires ButlerFragment's nine annotated view fields to views looked up by id in the fragment's
 * layout, and unbind sets all of them back to null. Every one of these views must exist in source
 * with the matching type, because each lookup is a required one that fails with an exception
 * naming the field.
 */
package cn.rongcloud.im.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ButlerFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private ButlerFragment target;

    public ButlerFragment_ViewBinding(ButlerFragment target, View source) {
        this.target = target;

        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.contentFrameLayout, "field 'contentFrameLayout'", FrameLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", LinearLayout.class);
        target.butlerNameTextView = Utils.findRequiredViewAsType(source, R.id.butlerNameTextView, "field 'butlerNameTextView'", TextView.class);
        target.projectTextView = Utils.findRequiredViewAsType(source, R.id.projectTextView, "field 'projectTextView'", TextView.class);
        target.titleRightImageView = Utils.findRequiredViewAsType(source, R.id.titleRightImageView, "field 'titleRightImageView'", ImageView.class);
        target.errorDetailTextView = Utils.findRequiredViewAsType(source, R.id.errorDetailTextView, "field 'errorDetailTextView'", TextView.class);
        target.errorButtonTextView = Utils.findRequiredViewAsType(source, R.id.errorButtonTextView, "field 'errorButtonTextView'", TextView.class);
        target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.errorLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ButlerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a repeated unbind throws at the check above
        // instead of running twice.
        this.target = null;

        target.relativeLayout = null;
        target.contentFrameLayout = null;
        target.titleView = null;
        target.butlerNameTextView = null;
        target.projectTextView = null;
        target.titleRightImageView = null;
        target.errorDetailTextView = null;
        target.errorButtonTextView = null;
        target.errorLinearLayout = null;
    }
}
