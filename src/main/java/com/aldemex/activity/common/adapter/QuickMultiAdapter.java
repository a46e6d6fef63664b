/*
 * Multi-type adapter that chooses each item's layout and binding from its runtime class, using a
 * map from class to BaseCard. The constructor registers one item type per card, keyed by the
 * card's layout id, and installs a delegate that reports that id for each item. addData and
 * setNewData first remove items whose class has no card, so getItemType and convert normally find
 * a card.
 */
package com.aldemex.activity.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.aldemex.activity.common.widget.view.card.BaseCard;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class QuickMultiAdapter<T> extends BaseDelegateMultiAdapter<T, CommonViewHolder> implements LoadMoreModule {

    /**
     * Type reported for an item whose class has no card; the filtering in addData and setNewData
     * keeps such items out of data loaded through those two methods.
     */
    public final int defaultItemType = 1;
    /**
     * Lookups use the item's exact class, so an instance of a subclass of a mapped class has no
     * card unless that subclass is itself a key.
     */
    public Map<Class<?>, BaseCard> cardMap;


    public QuickMultiAdapter(Map<Class<?>, BaseCard> cardMap) {
        this(cardMap, null);
    }

    public QuickMultiAdapter(Map<Class<?>, BaseCard> cardMap, @Nullable List<T> data) {
        super(data);
        this.cardMap = cardMap;
        initMultiTypeDelegate();
    }

    @Override
    public void addData(@NonNull Collection<? extends T> newData) {
        if (cardMap != null) {
            removeUnsupportedItems(newData);
        }
        super.addData(newData);
    }

    @Override
    public void setNewData(@Nullable List<T> data) {
        if (cardMap != null) {
            removeUnsupportedItems(data);
        }
        super.setNewData(data);
    }

    @Override
    public void convert(@NotNull CommonViewHolder commonViewHolder, T type) {
        if (cardMap != null) {
            // An item with no card is left unbound and keeps whatever the recycled holder last
            // showed.
            BaseCard uiBindingCard = cardMap.get(type.getClass());
            if (uiBindingCard != null) {
                uiBindingCard.bindData(commonViewHolder, type);
            }
        }
    }

    /**
     * Removes items from the passed collection itself, so the caller's collection shrinks and must
     * support Iterator.remove; null data is ignored.
     */
    public final void removeUnsupportedItems(Collection<? extends T> data) {
        if (data != null) {
            Iterator<? extends T> iterator = data.iterator();
            while (iterator.hasNext()) {
                T item = iterator.next();
                if (!cardMap.containsKey(item.getClass())) {
                    iterator.remove();
                }
            }
        }
    }

    public void completeLoadMore() {
        getLoadMoreModule().loadMoreComplete();
    }

    public void endLoadMore() {
        getLoadMoreModule().loadMoreEnd();
    }

    public final void initMultiTypeDelegate() {

        setMultiTypeDelegate(new BaseMultiTypeDelegate<T>() {
            @Override
            public int getItemType(@NotNull List<? extends T> data, int position) {
                T item = data.get(position);
                if (cardMap != null) {
                    BaseCard uiBindingCard = cardMap.get(item.getClass());
                    if (uiBindingCard != null) {
                        // The layout id also serves as the view type, so two cards with the same
                        // layout id share one type.
                        return uiBindingCard.getLayoutId();
                    }
                }
                //不可能走到这一步，因为会在setData是过滤掉所有不潜在的的对象
                //而且adapter如果接入的都是上述的检测对象则自动过滤
                return defaultItemType;
            }
        });

        // Registers one type for each card in the map at this point.
        addItemTypes(cardMap);
    }

    public final void addItemTypes(Map<Class<?>, BaseCard> cardMap) {
        BaseMultiTypeDelegate<T> multiTypeDelegate = getMultiTypeDelegate();
        if (cardMap != null && multiTypeDelegate != null) {
            for (Class<?> aClass : cardMap.keySet()) {
                BaseCard baseCard = cardMap.get(aClass);
                if (baseCard != null) {
                    // The layout id is registered both as the type key and as the layout inflated
                    // for that type.
                    multiTypeDelegate.addItemType(baseCard.getLayoutId(), baseCard.getLayoutId());
                }
            }
        }
    }

}
