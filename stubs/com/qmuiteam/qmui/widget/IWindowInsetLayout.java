package com.qmuiteam.qmui.widget;

/**
 * Stand-in for QMUI 1.x's window-inset layout type (absent from the served qmui 2.0.1, whose
 * QMUIWindowInsetLayout pads its children through QMUIWindowInsetHelper.handleWindowInsets):
 * a layout that takes the system window insets (a WindowInsets) and says whether it consumed them.
 */
public interface IWindowInsetLayout {

    boolean applySystemWindowInsets21(Object insets);
}
