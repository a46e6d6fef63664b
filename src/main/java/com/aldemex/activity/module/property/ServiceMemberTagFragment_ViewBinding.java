/*
 * Assigns the tag fragment's mTagGroup from the tag_group view in the given root, failing if that
 * view is missing, and clears it on unbind, which throws once bindings have already been cleared.
 */
package com.aldemex.activity.module.property;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TagGroup;

public class ServiceMemberTagFragment_ViewBinding implements Unbinder {

    private ServiceMemberTagFragment target;

    public ServiceMemberTagFragment_ViewBinding(ServiceMemberTagFragment target, View source) {
        this.target = target;

        target.mTagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'mTagGroup'", TagGroup.class);
    }

    @Override
    public void unbind() {
        ServiceMemberTagFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagGroup = null;
    }
}
