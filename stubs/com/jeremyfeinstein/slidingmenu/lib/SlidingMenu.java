// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu, jfeinstein10), a library
// module never published to Maven Central. The menu ("behind") view lies over the left part of the
// content; showMenu/showContent show and hide it. Drag gestures and shadows are not drawn.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private View behind;
    private int behindOffset;
    private int mode = LEFT;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setContent(View content) {
        addView(content, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View menu) {
        if (behind != null) {
            removeView(behind);
        }
        behind = menu;
        behind.setVisibility(GONE);
        addView(behind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyOffset();
    }

    private void applyOffset() {
        if (behind != null) {
            LayoutParams lp = (LayoutParams) behind.getLayoutParams();
            lp.leftMargin = mode == RIGHT ? behindOffset : 0;
            lp.rightMargin = mode == LEFT ? behindOffset : 0;
            behind.setLayoutParams(lp);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
        applyOffset();
    }

    public void setShadowWidth(int width) {
    }

    public void setBehindOffset(int offset) {
        behindOffset = offset;
        applyOffset();
    }

    /**
     * Ignored in this stub, which never fades the menu, unlike SlidingMenu, which darkens the menu
     * view by this degree while it slides in.
     */
    public void setFadeDegree(float degree) {
    }

    public void setTouchModeAbove(int mode) {
    }

    public boolean isMenuShowing() {
        return behind != null && behind.getVisibility() == VISIBLE;
    }

    public void showMenu() {
        if (behind != null) {
            behind.setVisibility(VISIBLE);
            behind.bringToFront();
        }
    }

    public void showContent() {
        if (behind != null) {
            behind.setVisibility(GONE);
        }
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }
}
