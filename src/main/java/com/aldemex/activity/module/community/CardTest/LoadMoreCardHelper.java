/*
 * Draws the load-more footer, with its status taken from pageIndex and a string resource id for
 * the label taken from pageSize.
 */
package com.aldemex.activity.module.community.CardTest;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.module.community.CardTest.data.LoadMoreData;

public class LoadMoreCardHelper implements ICardHelper<LoadMoreData> {

    public static LoadMoreCardHelper create() { return new LoadMoreCardHelper(); }

    @Override
    public int getLayoutResId() { return R.layout.base_load_more; }

    @Override
    public void bindData(BaseViewHolder holder, LoadMoreData t) {
        int loadMoreStatus = t.pageIndex;
        int actionResId = t.pageSize;

        // All three visibilities are set on each bind, so a status other than 0, 1 or 2 hides
        // every view and sets no text. Example: pageIndex 1 shows only the fail view and puts the
        // pageSize string in tv_prompt.
        holder.setVisible(R.id.load_more_load_end_view, loadMoreStatus == 0);
        holder.setVisible(R.id.load_more_load_fail_view, loadMoreStatus == 1);
        holder.setVisible(R.id.load_more_loading_view, loadMoreStatus == 2);
        switch (loadMoreStatus) {
            case 0: {
                holder.setText(R.id.load_more_load_end_tv, actionResId);
                break;
            }
            case 1: {
                holder.setText(R.id.tv_prompt, actionResId);
                break;
            }
            case 2: {
                holder.setText(R.id.loading_text, actionResId);
                break;
            }
        }
    }
}
