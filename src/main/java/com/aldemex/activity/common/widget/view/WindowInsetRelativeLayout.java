package com.aldemex.activity.common.widget.view;

import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.qmuiteam.qmui.util.QMUIWindowInsetHelper;
import com.qmuiteam.qmui.widget.IWindowInsetLayout;

public class WindowInsetRelativeLayout extends RelativeLayout implements IWindowInsetLayout {

  /**
   * c dereferences this field, so it has to be set before c is called.
   */
  public QMUIWindowInsetHelper insetHelper;

  @Override
  public boolean c(Object insets) {
    return insetHelper.f(this, insets);
  }

  @Override
  public boolean fitSystemWindows(Rect insets) {
    return super.fitSystemWindows(insets);
  }

  /**
   * Protected, so only subclasses construct it; RelativeLayout receives a null context.
   */
  protected WindowInsetRelativeLayout() {
    super(null);
  }

}
