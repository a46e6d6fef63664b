/*
 * Holds one pop-up menu entry, built through the nested Builder, which fills a single MenuItem and
 * returns that instance from build(). The title is a string resource id, not text.
 */
package com.aldemex.libvanke.view.popup;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

/**
 * 弹出菜单的一项：图标、标题（字符串资源）、文字颜色、对齐方式与点击事件
 */
public class MenuItem {

    /**
     * Stays zero when no icon was set.
     */
    private int iconResId;
    private int title;
    /**
     * Text color and gravity have defaults and no Builder setter, so every built item uses them.
     */
    private int textColor = Color.parseColor("#333333");
    private int gravity = Gravity.CENTER;
    private View.OnClickListener onClickListener;

    public int getIconResId() {
        return iconResId;
    }

    public int getTitle() {
        return title;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getGravity() {
        return gravity;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static class Builder {
        /**
         * build() returns this same instance, so Builder calls made after build() change an item
         * already handed out.
         */
        private final MenuItem item = new MenuItem();

        public Builder setIcon(int iconResId) {
            item.iconResId = iconResId;
            return this;
        }

        public Builder setTitle(int titleResId) {
            item.title = titleResId;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            item.onClickListener = listener;
            return this;
        }

        public MenuItem build() {
            return item;
        }
    }
}
