/*
 * Opens the notice detail screen for the card whose comment row was tapped, passing the
 * announcement id as the "id" extra, and then reports codes 26 and 2 through UmengManager.
 */
package com.aldemex.activity.module.community.adapter;

import android.content.Intent;
import android.view.View;

import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.module.property.NoticeDetailActivity;

class CommentClickListener implements View.OnClickListener{
    private final CommentAdapter adapter;

    public CommentClickListener(final CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int id = adapter.bean.getId();
        // Ids of zero or below start nothing and report nothing.
        if (id <= 0) return;
        Intent intent = new Intent(adapter.getAdapterContext(), NoticeDetailActivity.class);
        intent.putExtra("id",id);
        adapter.getAdapterContext().startActivity(intent);
        UmengManager.logEventWithCodes(v.getContext(), 26, 2);
    }
}
