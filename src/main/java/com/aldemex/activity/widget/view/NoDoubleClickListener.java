package com.aldemex.activity.widget.view;

import android.view.View;

/**
 * 防重复点击监听器
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    /**
     * 上次点击时间
     */
    private long  lastClickTime = 0;
}
