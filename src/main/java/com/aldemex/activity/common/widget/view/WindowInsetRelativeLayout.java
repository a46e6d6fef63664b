package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import androidx.core.view.WindowInsetsCompat;

import com.qmuiteam.qmui.util.QMUIWindowInsetHelper;
import com.qmuiteam.qmui.widget.IWindowInsetLayout;

public class WindowInsetRelativeLayout extends RelativeLayout implements IWindowInsetLayout {

  public QMUIWindowInsetHelper insetHelper;

  /**
   * The served QMUI pads the children by the status bar and cutout insets (handleWindowInsets).
   */
  @Override
  public boolean applySystemWindowInsets21(Object insets) {
    for (int i = 0; i < getChildCount(); i++) {
      QMUIWindowInsetHelper.handleWindowInsets(getChildAt(i), WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout());
    }
    return true;
  }

  @Override
  public boolean fitSystemWindows(Rect insets) {
    return super.fitSystemWindows(insets);
  }

  /**
   * Protected, so only subclasses construct it, with the context it is shown in.
   */
  protected WindowInsetRelativeLayout(Context context) {
    super(context);
  }

}
