/*
 * Binds the page footer with no background and no module spacing.
 */
package com.aldemex.activity.module.home.module;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;

public class FooterBinder extends BaseBinder {

    @Override
    protected void bindItem(BaseViewHolder holder, Object data) {
        bindFooter(holder, (FooterModule.FooterData) data);
    }

    protected void bindFooter(BaseViewHolder holder, FooterModule.FooterData data) {
        // A resource id of 0 clears the root layout's background.
        holder.setBackgroundRes(R.id.root_layout, 0);
    }

    @Override
    protected boolean hasModuleSpace() {
        // Returns false so the footer opts out of the module spacing controlled by this hook.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_footer;
    }

    @Override
    protected int getPreferredHeight() {
        return 96;
    }
}
