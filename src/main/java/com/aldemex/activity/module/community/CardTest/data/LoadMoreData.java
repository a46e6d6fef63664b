/*
 * Carries paging values, pageIndex and pageSize. An instance initializer binds each new instance
 * to the load-more helper from the CardHelperManager singleton, so that pairing happens during
 * construction.
 */
package com.aldemex.activity.module.community.CardTest.data;

import com.aldemex.activity.module.community.CardTest.CardHelperManager;
import com.aldemex.activity.module.community.communityHeader.BaseItemEntity;

public class LoadMoreData extends BaseItemEntity {
    public int pageIndex;
    public int pageSize;

    {
        bind(this, CardHelperManager.getInstance().getLoadMoreHelper());
    }
}
