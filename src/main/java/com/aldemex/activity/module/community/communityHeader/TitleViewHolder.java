/*
 * View holder with no fields or behavior beyond RecyclerView.ViewHolder.
 */
package com.aldemex.activity.module.community.communityHeader;

import androidx.recyclerview.widget.RecyclerView;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    protected TitleViewHolder() {
        super(null);
    }
}
