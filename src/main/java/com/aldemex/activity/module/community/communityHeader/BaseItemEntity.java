package com.aldemex.activity.module.community.communityHeader;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.aldemex.activity.module.community.CardTest.ICardHelper;

/**
 * List entry that pairs a data object with the card helper that decides its view type.
 */
public class BaseItemEntity implements MultiItemEntity {
    public Object data;
    public ICardHelper cardHelper;

    public void bind(Object data, ICardHelper cardHelper) {
        this.cardHelper = cardHelper;
        this.data = data;
    }

    @Override
    public int getItemType() {
        // cardHelper must be set through bind before the list asks for the item type.
        return cardHelper.getLayoutResId();
    }
}
