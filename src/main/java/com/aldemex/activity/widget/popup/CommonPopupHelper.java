/*
 * Builder-based wrapper that makes an anonymous CommonPopup for a given layout id and exposes
 * show, dismiss and small view setters on its content. Builder collects the layout, size, color,
 * direction and radius. build turns them into the helper, whose constructor calls apply so the
 * content view exists before any setter runs. findView caches found views by id in a SparseArray,
 * so repeated setters on the same id skip the view search.
 */
package com.aldemex.activity.widget.popup;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

/**
 * PopWindow容器辅助类
 */
public class CommonPopupHelper {

    private CommonPopup popup;
    private int layoutId;
    private Context context;
    /** 已查找过的View缓存 */
    private SparseArray<View> views;

    private CommonPopupHelper(Context context, final int layoutId, int width, int marginLeft,
                              int marginRight, int height, int backgrounColor,
                              CommonPopup.Direction direction, int radius) {
        this.context = context;
        this.layoutId = layoutId;
        views = new SparseArray<>();
        popup = new CommonPopup(context, width, marginLeft, marginRight,
                height, backgrounColor, direction, radius) {
            @Override
            protected int getLayoutId() {
                // Reads the helper's field, so the popup inflates whatever layout id the builder
                // was given.
                return CommonPopupHelper.this.layoutId;
            }
        };
        // apply is called here so getContentView is usable right after build.
        popup.apply();
    }

    public CommonPopup getPopup() {
        return popup;
    }

    /**
     * 在指定view处显示，带小箭头
     *
     * @param anchor anchor
     */
    public void show(final View anchor) {
        popup.showWithOffset(anchor, 0);
    }

    /**
     * 在指定view处显示，带小箭头
     *
     * @param anchor anchor
     * @param offset offset between popup and anchor (dp)
     */
    public void showWithOffset(final View anchor, final int offset) {
        popup.showWithOffset(anchor, offset);
    }

    public void showAt(@NonNull View anchor, int gravity, int x, int y, int width) {
        // Delegates to BasePopup's own anchor placement with an explicit width, without the arrow
        // background drawn by showWithOffset.
        popup.showAtAnchorView(anchor, gravity, x, y, width);
    }

    public void dismiss() {
        popup.dismiss();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // A missing id is looked up again on each call, because a stored null reads as not cached.
        View view = views.get(viewId);
        if (view == null) {
            view = getContentView().findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getContentView() {
        return popup.getContentView();
    }

    public CommonPopupHelper setText2(int viewId, CharSequence value) {
        // Precondition: viewId must name a TextView in the content layout, since the result is
        // cast and used without a check.
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public CommonPopupHelper setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonPopupHelper setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
        return this;
    }

    /**
     * 构造者
     */
    public static class Builder {
        Context context;
        int layoutId;
        int marginLeft;
        int marginRight;
        /**
         * Defaults are wrap-content size, the theme color resource, context direction and margins
         * of 0; a radius of -1 marks it as not set.
         */
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int color = R.color.theme;
        int radius = -1;
        CommonPopup.Direction direction = CommonPopup.Direction.context;

        private Builder(Context context, int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
        }

        public static Builder create(Context context, int layoutId) {
            return new Builder(context, layoutId);
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setDirection(CommonPopup.Direction direction) {
            this.direction = direction;
            return this;
        }

        /**
         * 圆角半径
         * @param radius radius (dp)
         * @return Builder
         */
        public Builder setRadius(int radius) {
            // Converted to pixels here, so the stored radius is already in px when build runs.
            this.radius = DisplayUtil.dp2px(context, radius);
            return this;
        }

        public CommonPopupHelper build() {
            // An unset radius becomes 1 dp in pixels. A width of -1 given through setWidth is
            // later expanded by CommonPopup to the screen width minus the margins.
            if (radius == -1) {
                radius = DisplayUtil.dp2px(context, 1);
            }
            return new CommonPopupHelper(context, layoutId, width, marginLeft, marginRight,
                    height, color, direction, radius);
        }
    }
}
