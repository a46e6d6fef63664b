/*
 * Multi-type list adapter whose rows are any objects wrapped in MultiItemEntityWrapper. The helper
 * registered for each object's class gives the row's view type, which is its layout id, and does
 * the binding. setData wraps raw items, and setNewData drops rows that have no usable helper and
 * registers each helper's layout. After that, convert hands each row to its helper.
 */
package com.aldemex.activity.module.community.CardTest;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ZZEBaseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntityWrapper, BaseViewHolder> {
    /**
     * Holds every helper seen by any setNewData call; nothing here clears it, so it grows across
     * data sets.
     */
    public Set<ICardHelper> helperSet;

    public ZZEBaseAdapter() {
        super(new ArrayList<MultiItemEntityWrapper>(1));
        helperSet = new HashSet<>(1);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntityWrapper item) {
        ICardHelper CardHelper = getHelper(item);
        if(CardHelper != null) {
            CardHelper.bindData(helper, item.getData());
        }
    }

    /**
     * Expects non-null data; setNewData screens out null data before it calls this.
     */
    public final ICardHelper getHelper(MultiItemEntityWrapper item) {
        return CardHelperManager.getInstance().getHelper(item.getData().getClass());
    }

    public final boolean isValidHelper(ICardHelper helper) {
        return helper != null && helper.getLayoutResId() > 0;
    }

    /**
     * Shows the given items, each wrapped for its helper.
     */
    public void setData(List<?> items) {
        // items must not be null, unlike the list given to setNewData.
        List<MultiItemEntityWrapper> wrappers = new ArrayList<>(items.size());
        for (Object item : items) {
            MultiItemEntityWrapper wrapper = new MultiItemEntityWrapper();
            wrapper.data = item;
            wrappers.add(wrapper);
        }
        setNewData(wrappers);
    }

    @Override
    public void setNewData(@Nullable List<MultiItemEntityWrapper> data) {
        if(data == null) { data = new ArrayList<>(1); }
        List<MultiItemEntityWrapper> validWrappers = new ArrayList<>(1);
        MultiItemEntityWrapper itemEntityWrapper;
        ICardHelper helper;
        for(Object o : data) {
            itemEntityWrapper = (MultiItemEntityWrapper)o;
            if(itemEntityWrapper != null && itemEntityWrapper.getData() != null) {
                helper = getHelper(itemEntityWrapper);
                if(isValidHelper(helper)) {
                    helperSet.add(helper);
                    validWrappers.add(itemEntityWrapper);
                }
            }
        }
        // View type and layout id are the same number, so each layout maps to itself. For example,
        // a Title row has type widget_list_item_title and inflates that layout.
        for(ICardHelper cardHelper : helperSet) {
            addItemType(cardHelper.getLayoutResId(), cardHelper.getLayoutResId());
        }
        super.setNewData(validWrappers);
    }

}
