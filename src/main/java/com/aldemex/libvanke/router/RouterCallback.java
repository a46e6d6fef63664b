package com.aldemex.libvanke.router;

import android.net.Uri;

/**
 * 跳转回调函数
 */
public interface RouterCallback {
    /**
     * 找到了对应的方法或者Activity
     */
    void onFound();

    /**
     * 找不到对应的方法或者Activity
     */
    void onLost(Uri uri);

    /**
     * 跳转被中断
     */
    void onInterrupt();

    /**
     * 跳转完成
     */
    void onArrival();
}
