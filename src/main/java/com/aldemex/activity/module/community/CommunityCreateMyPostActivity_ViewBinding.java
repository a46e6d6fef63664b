/*
 * Binds the post creation screen's views by id into CommunityCreateMyPostActivity's fields: the
 * tag group, the text input, the tag label, the tag container and the visibility switch. No click
 * listeners are attached here, so the activity must handle any interaction itself. unbind clears
 * all five fields and throws if called a second time.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TagGroup;

public class CommunityCreateMyPostActivity_ViewBinding implements Unbinder {
    private CommunityCreateMyPostActivity target;

    @UiThread
    public CommunityCreateMyPostActivity_ViewBinding(CommunityCreateMyPostActivity target, View source) {
        this.target = target;

        target.mTagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'mTagGroup'", TagGroup.class);
        target.mSayEdit = Utils.findRequiredViewAsType(source, R.id.say_et, "field 'mSayEdit'", EditText.class);
        target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
        target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'mTagContainer'", LinearLayout.class);
        // The community_visible view must be a plain Switch widget, or the typed lookup fails.
        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.community_visible, "field 'mSwitchButton'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityCreateMyPostActivity target = this.target;
        // Nulling the target before clearing fields is what makes a second unbind detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagGroup = null;
        target.mSayEdit = null;
        target.mTagTv = null;
        target.mTagContainer = null;
        target.mSwitchButton = null;
    }
}
