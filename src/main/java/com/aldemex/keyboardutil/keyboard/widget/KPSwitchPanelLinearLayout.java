/*
 * LinearLayout panel that takes the keyboard height reported through IPanelHeightTarget, so
 * another panel can take the keyboard's place without the layout jumping.
 */
package com.aldemex.keyboardutil.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aldemex.keyboardutil.keyboard.IPanelHeightTarget;

/**
 * 高度与软键盘一致的面板：键盘弹出后随键盘高度调整
 */
public class KPSwitchPanelLinearLayout extends LinearLayout implements IPanelHeightTarget {

    public KPSwitchPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshHeight(int panelHeight) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Skips when the view has no layout params yet or the height already matches, so repeated
        // reports of the same height do not request another layout pass.
        if (lp != null && lp.height != panelHeight) {
            lp.height = panelHeight;
            requestLayout();
        }
    }

    /**
     * The showing state is not used; the panel keeps its last height.
     */
    @Override
    public void onKeyboardShowing(boolean showing) {
    }
}
