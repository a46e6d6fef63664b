/*
 * Contract for a card type: its layout resource id, and binding one item of type T into a view
 * holder.
 */
package com.aldemex.activity.common.widget.view.card;

import com.aldemex.activity.common.adapter.CommonViewHolder;

/**
 *@description: 卡片基类
 */

public abstract class BaseCard<T>{
    public abstract int getLayoutId();
    public abstract void bindData(CommonViewHolder viewHolder, T t);
}
