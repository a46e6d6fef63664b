/*
 * Contract that KeyboardUtil.attach uses to give a panel the keyboard height and the showing
 * state.
 */
package com.aldemex.keyboardutil.keyboard;

/**
 * 高度随软键盘变化的面板
 */
public interface IPanelHeightTarget {

    /**
     * 键盘弹出后按键盘高度调整面板高度
     */
    void refreshHeight(int panelHeight);

    int getHeight();

    void onKeyboardShowing(boolean showing);
}
