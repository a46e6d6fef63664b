package com.aldemex.libvanke.varyview;

import android.view.View;

/**
 * 描述：显示指定view Helper
 *
 */
public interface IStatusLayoutHelper {
    //显示指定View
    void showView(View view);

    //恢复原View
    void restoreView();
}
