/*
 * Provides an abstract adapter base that passes layout id 0 to BaseQuickAdapter, adds load-more
 * support, and limits view holders to BaseItemViewHolder subtypes.
 */
package com.aldemex.activity.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.aldemex.activity.common.item.BaseItemViewHolder

abstract class ExtQuickAdapter<T, VH : BaseItemViewHolder> protected constructor() : BaseQuickAdapter<T, VH>(0), LoadMoreModule
