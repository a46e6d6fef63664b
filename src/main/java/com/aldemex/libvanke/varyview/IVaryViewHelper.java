/*
 * Lets a state view be shown in place of the content and later restored.
 */
package com.aldemex.libvanke.varyview;

import android.content.Context;
import android.view.View;

/**
 *  不同状态布局帮助器
 */
public interface IVaryViewHelper {
    Context getContext();// 获得上下文
    void showView(View v);// 显示当前布局
    void restore();// 恢复布局
}
