package com.aldemex.activity.common.widget.view.card;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *@description: data封装卡片内容基类
 */

public abstract class DataBaseCard<T extends MultiItemEntity>{

}
