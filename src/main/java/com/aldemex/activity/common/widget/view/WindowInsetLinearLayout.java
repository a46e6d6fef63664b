package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.util.QMUIWindowInsetHelper;
import com.qmuiteam.qmui.widget.IWindowInsetLayout;

public class WindowInsetLinearLayout extends LinearLayout implements IWindowInsetLayout {
  /**
   * Built at field initialisation with this view passed for both arguments, before either
   * constructor body runs.
   */
  public QMUIWindowInsetHelper insetHelper = new QMUIWindowInsetHelper(this, this);

  public WindowInsetLinearLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WindowInsetLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Passes this view and the insets to the helper unchanged and returns its result.
   */
  @Override
  public boolean c(Object insets) {
    return this.insetHelper.f(this, insets);
  }

  /**
   * Keeps the platform's default inset handling.
   */
  @Override
  public boolean fitSystemWindows(Rect insets) {
    return super.fitSystemWindows(insets);
  }
}
