/*
 * Wraps any row object so the multi-type adapter can use the layout id of its registered helper as
 * the row's view type.
 */
package com.aldemex.activity.module.community.CardTest;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiItemEntityWrapper implements MultiItemEntity {
    public Object data;

    public Object getData() { return data; }

    @Override
    public int getItemType() {
        if(data != null) {
            ICardHelper helper = CardHelperManager.getInstance().getHelper(data.getClass());
            if(helper != null) {
                return helper.getLayoutResId();
            }
        }
        // Null data, or no helper for its exact class, gives type 0.
        return 0;
    }
}
