/*
 * Connects a built CommonDialog to its content. CommonParams gathers the content source, texts,
 * click listeners and window settings. apply turns a layout or a view into a ViewHelper, makes it
 * the dialog's content and binds the texts and listeners, then writes gravity, animation, size and
 * position to the window. The controller keeps that helper, so its view setters work only after
 * apply has run.
 */
package com.aldemex.activity.widget.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CommonController{

    /**
     * Null until CommonParams.apply sets it.
     */
    private ViewHelper viewHelper;
    private CommonDialog dialog;
    private Window window;

    public CommonController() {
    }

    public CommonController(CommonDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    public CommonDialog getDialog() {
        return dialog;
    }

    public Window getWindow() {
        return window;
    }

    public void setViewHelper(ViewHelper viewHelper) {
        this.viewHelper = viewHelper;
    }

    public void setViewText(int viewId, CharSequence text){
        viewHelper.setText(viewId, text);
    }

    public void setViewClickListener(int viewId, View.OnClickListener clickListener){
        viewHelper.setOnClickListener(viewId, clickListener);
    }

    public void setViewVisible(int viewId, boolean visible){
        // findView returns null for an id that is not in the content, so viewId must exist there.
        viewHelper.findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static class CommonParams {

        public Context context;
        public View view;
        public int layoutId;
        public int theme;
        public boolean cancelable = true;
        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnKeyListener keyListener;
        public SparseArray<CharSequence> texts = new SparseArray<>();
        public SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
        public int width = WindowManager.LayoutParams.WRAP_CONTENT;
        public int animationStyle = 0;
        public int gravity = Gravity.CENTER;
        public int height = WindowManager.LayoutParams.WRAP_CONTENT;
        public boolean fullScreen = false;
        /**
         * Both start at the unset marker, so without setPosition the window keeps its own x and y.
         */
        public int x = Integer.MAX_VALUE;
        public int y = Integer.MAX_VALUE;

        public ViewHelper viewHelper;

        public CommonParams(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /**
         * A non-zero layoutId is inflated first, but a non-null view then replaces it. The Builder
         * setters clear each other, so through the Builder only one is set. Example:
         * setLayoutId(a) then setCustomView(v) leaves layoutId 0 and view v, so v becomes the
         * content.
         */
        public void apply(CommonController controller){
            viewHelper = null;
            if (layoutId != 0)
                viewHelper = new ViewHelper(context, layoutId);
            if (view != null) {
                viewHelper = new ViewHelper();
                viewHelper.setRootView(view);
            }
            // Neither a layout nor a view was given, so there is no content to show.
            if (viewHelper == null)
                throw new IllegalArgumentException("没有调用setContentView");
            controller.getDialog().setContentView(viewHelper.getRootView());
            for (int i = 0; i < texts.size(); i++){
                viewHelper.setText(texts.keyAt(i), texts.valueAt(i));
            }
            for (int i = 0;i < clickListeners.size(); i++){
                viewHelper.setOnClickListener(clickListeners.keyAt(i), clickListeners.valueAt(i));
            }
            controller.setViewHelper(viewHelper);

            Window window = controller.getWindow();
            window.setGravity(gravity);

            if (animationStyle != 0)
                window.setWindowAnimations(animationStyle);
            // Width and height are always written, so without setSize or setFullWidth the window
            // wraps its content.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            // Integer.MAX_VALUE means no explicit position was set
            if (x != Integer.MAX_VALUE)
                params.x = x;
            if (y != Integer.MAX_VALUE)
                params.y = y;

            Log.e("params", params.type + " " + params.verticalMargin);
            window.setAttributes(params);
        }
    }
}
