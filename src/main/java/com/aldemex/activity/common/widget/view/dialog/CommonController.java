/*
 * Binds a CommonDialog to its window and to the ViewHelper holding its content views. CommonParams
 * collects the settings gathered by a builder. Its apply turns them into the dialog's content
 * view, texts, click listeners, gravity, animation, size and position, then hands the helper to
 * the controller. setButtonListener and setButtonText go through that helper, so they work only
 * after apply has run.
 */
package com.aldemex.activity.common.widget.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class CommonController {
    public CommonDialog dialog;
    public Window window;
    public ViewHelper viewHelper;

    /**
     * Leaves dialog and window null, so apply cannot be used with a controller built this way.
     */
    public CommonController() {
    }

    public CommonDialog getDialog() {
        return dialog;
    }

    public Window getWindow() {
        return window;
    }

    public void setButtonListener(int viewId,View.OnClickListener onClickListener){
        viewHelper.setOnClickListener(viewId,onClickListener);
    }

    public void setButtonText(int viewId,CharSequence text){
        viewHelper.setText(viewId,text);
    }

    public void setViewHelper(ViewHelper viewHelper) {
        this.viewHelper = viewHelper;
    }

    public CommonController(CommonDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    public static class CommonParams{
        public Context context;

        public int themeResId;
        public int layoutResId;
        public View customView;
        public boolean cancelable = true;
        public SparseArray<CharSequence> texts = new SparseArray<>();
        public SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int animResId = 0;
        public int gravity = Gravity.CENTER;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Not read by apply; CommonDialog.Builder.create reads it when configuring touch-outside
         * cancelling.
         */
        public boolean touchOutsideEnabled = false;
        /**
         * Integer.MAX_VALUE marks an unset offset, so apply keeps the window's own x and y.
         */
        public int x = Integer.MAX_VALUE, y = Integer.MAX_VALUE;

        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnKeyListener keyListener;
        public ViewHelper viewHelper;

        public CommonParams(Context context,int themeResId){
            this.context = context;
            this.themeResId = themeResId;
        }

        /**
         * If both a layout id and a custom view are set, the custom view wins because it is
         * checked second. With neither, an IllegalArgumentException is thrown before the dialog is
         * touched.
         */
        public void apply(CommonController controller){
            viewHelper = null;
            if (layoutResId != 0) {
                viewHelper = new ViewHelper(context, layoutResId);
            }

            if (customView != null) {
                viewHelper = new ViewHelper();
                viewHelper.setRootView(customView);
            }

            if (viewHelper == null) {
                throw new IllegalArgumentException("没有调用setContentView");
            }
            controller.getDialog().setContentView(viewHelper.getRootView());

            // Ids not found in the content view are skipped by ViewHelper rather than failing.
            for (int i = 0; i < texts.size(); i++) {
                viewHelper.setText(texts.keyAt(i), texts.valueAt(i));
            }

            for (int i = 0; i < clickListeners.size(); i++) {
                viewHelper.setOnClickListener(clickListeners.keyAt(i), clickListeners.valueAt(i));
            }

            controller.setViewHelper(viewHelper);
            Window window = controller.getWindow();
            window.setGravity(gravity);
            // Zero means no animation resource, leaving the window's current animations in place.
            if (animResId != 0) {
                window.setWindowAnimations(animResId);
            }

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = width;
            attributes.height = height;
            // For example, setPosition(0, 40) writes x = 0 and y = 40, while the defaults leave
            // both offsets as the window had them.
            if (x != Integer.MAX_VALUE) {
                attributes.x = x;
            }
            if (y != Integer.MAX_VALUE) {
                attributes.y = y;
            }
            Log.e("params",attributes.type+" "+attributes.verticalMargin);
            window.setAttributes(attributes);
        }
    }
}
