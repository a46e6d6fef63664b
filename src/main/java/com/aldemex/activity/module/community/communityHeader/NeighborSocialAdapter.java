/*
 * Multi-type list adapter whose rows bind themselves: each NeighborSocialData item carries a card
 * helper that receives the view holder and the item's data payload.
 */
package com.aldemex.activity.module.community.communityHeader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NeighborSocialAdapter extends BaseMultiItemQuickAdapter<NeighborSocialData, BaseViewHolder> {
    protected NeighborSocialAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeighborSocialData item) {
        bindData(helper, item);
    }

    protected void bindData(BaseViewHolder vh, NeighborSocialData data){
        // Items without a helper are left unbound.
        if(data.cardHelper != null){
            data.cardHelper.bindData(vh, data.data);
        }
    }
}
