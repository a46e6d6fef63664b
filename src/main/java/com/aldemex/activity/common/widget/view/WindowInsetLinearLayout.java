/*
 * Lays out children like a plain LinearLayout and adds behavior only when a child is added.
 * Because onViewAdded runs for inflated children and for later addView calls alike, every child
 * gets the same inset handling.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;

import com.qmuiteam.qmui.util.QMUIWindowInsetHelper;

public class WindowInsetLinearLayout extends LinearLayout {

  public WindowInsetLinearLayout(Context context, @Nullable AttributeSet attrs) {
    // Delegates to the three-argument constructor with a defStyleAttr of 0.
    this(context, attrs, 0);
  }

  public WindowInsetLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Hands each added child to the QMUI helper, which applies the status bar and cutout insets.
   */
  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    QMUIWindowInsetHelper.handleWindowInsets(child, WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout());
  }

  @Override
  public boolean fitSystemWindows(Rect insets) {
    // Only defers to LinearLayout and does no inset handling of its own.
    return super.fitSystemWindows(insets);
  }
}
