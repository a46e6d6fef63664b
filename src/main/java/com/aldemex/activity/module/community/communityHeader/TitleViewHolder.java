package com.aldemex.activity.module.community.communityHeader;

import android.support.v7.widget.RecyclerView;

/**
 * View holder for a section title.
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {

    protected TitleViewHolder() {
        super(null);
    }
}
