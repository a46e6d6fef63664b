/*
 * Wraps a PopupWindow in a fluent builder whose setters return the subclass type. Settings stay in
 * fields until apply(), which first calls the subclass's initAttributes(), then inflates the
 * layout, copies the focus, outside-touch and animation settings onto a new window and passes the
 * content view to initViews(). Both show methods call apply() when no window exists yet and dim
 * the host activity's window; the dismiss callback restores it. The context has to be set before
 * apply(), because the inflater is built from it.
 */
package com.aldemex.libvanke.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 的封装：子类在 initAttributes() 里设置布局与属性，apply() 创建窗口后在
 * initViews() 里绑定视图。可在显示时把宿主窗口调暗。
 */
@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    /**
     * Used to inflate the layout and, only when it is an Activity, to dim that activity's window.
     */
    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean focusable = true;
    private boolean backgroundDimEnable;
    /**
     * Fraction taken off the host window's alpha while shown: the default 0.7 leaves alpha at 0.3.
     */
    private float dimValue = 0.7f;
    /**
     * Zero means no style, and apply() then leaves the window's default animation in place.
     */
    private int animationStyle;

    protected abstract void initAttributes();

    protected abstract void initViews(View contentView, T popup);

    public T setContext(Context context) {
        this.context = context;
        return (T) this;
    }

    public Context getContext() {
        return context;
    }

    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        return (T) this;
    }

    public T setContentView(int layoutId, int width, int height) {
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return (T) this;
    }

    public T setWidth(int width) {
        this.width = width;
        return (T) this;
    }

    /**
     * true 时点击外部与返回键可关闭
     */
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return (T) this;
    }

    /**
     * false keeps the window from taking focus, so touches outside reach the window below
     */
    public T setFocusable(boolean focusable) {
        this.focusable = focusable;
        return (T) this;
    }

    public T setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return (T) this;
    }

    /**
     * 调暗的程度，0 不变暗，1 全黑
     */
    public T setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return (T) this;
    }

    public T setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        // A window that already exists is updated directly, because apply() reads the field only
        // when it builds the window.
        if (popupWindow != null) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        return (T) this;
    }

    /**
     * 创建窗口并回调 initViews
     */
    public T apply() {
        // initAttributes runs before layoutId and the sizes are read, so subclasses can set them
        // there; calling apply() again builds a new window and a new content view.
        initAttributes();
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Focus needs both flags, so setFocusable(false) keeps the window unfocused even when
        // outside dismissal is on.
        popupWindow.setFocusable(focusAndOutsideEnable && focusable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // The popup itself listens for dismissal, so the dim is lifted however the window closes.
        popupWindow.setOnDismissListener(this);
        initViews(contentView, (T) this);
        return (T) this;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public View getContentView() {
        return contentView;
    }

    public <V extends View> V findViewById(int id) {
        // Returns null before apply(), when there is no content view; the cast is unchecked, so a
        // wrong type fails at the caller.
        return contentView != null ? (V) contentView.findViewById(id) : null;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        dimBackground(true);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * 内容视图测量后的宽高，未显示过时为 0
     */
    public int getWidth() {
        return contentView != null ? contentView.getMeasuredWidth() : 0;
    }

    public int getHeight() {
        return contentView != null ? contentView.getMeasuredHeight() : 0;
    }

    public boolean isMeasured() {
        // True only once the content view has been laid out with a nonzero width and height.
        return getWidth() > 0 && getHeight() > 0;
    }

    /**
     * 以 width 的宽度显示在 anchor 下方，gravity 与偏移同 PopupWindow.showAsDropDown
     */
    public void showAtAnchorView(View anchor, int gravity, int x, int y, int width) {
        if (popupWindow == null) {
            apply();
        }
        // This width replaces the one from setContentView for this show and for later ones.
        popupWindow.setWidth(width);
        dimBackground(true);
        popupWindow.showAsDropDown(anchor, x, y, gravity);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        dimBackground(false);
    }

    private void dimBackground(boolean dim) {
        // Does nothing unless dimming is enabled and the context is an Activity, so a popup built
        // from another context never dims.
        if (!backgroundDimEnable || !(context instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // Showing sets alpha to 1 minus dimValue, and dismissing puts it back to 1.
        lp.alpha = dim ? 1f - dimValue : 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
