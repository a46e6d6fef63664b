/*
 * A Dialog whose content is set up through a nested Builder. The Builder fills a CommonParams, and
 * build creates the dialog and lets the params apply themselves to the dialog's controller. It
 * then sets cancel behaviour and listeners. After build, the chained setText, setOnClickListener
 * and setVisible calls go through the controller to the same ViewHelper. Touch handling is off by
 * default.
 */
package com.aldemex.activity.widget.view.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.aldemex.activity.R;

public class CommonDialog extends Dialog {
    private CommonController controller;
    private boolean touchEnabled;

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // getWindow is already available after the Dialog constructor, so the controller holds the
        // window that apply later sizes and positions.
        controller = new CommonController(this, getWindow());
    }

    /**
     * Works only on dialogs from Builder.build, because the controller's helper is set during
     * apply.
     */
    public CommonDialog setText(int viewId, CharSequence text){
        controller.setViewText(viewId, text);
        return this;
    }

    public CommonDialog setOnClickListener(int viewId, View.OnClickListener listener){
        controller.setViewClickListener(viewId, listener);
        return this;
    }

    public CommonDialog setVisible(int viewId, boolean visible){
        controller.setViewVisible(viewId, visible);
        return this;
    }

    public void close(){
        dismiss();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (touchEnabled)
            return super.onTouchEvent(event);
        return true;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public static class Builder {

        private final CommonController.CommonParams params;

        public Builder(Context context) {
            this(context, R.style.dialog);
        }

        public Builder setCustomView(View customView){
            params.view = customView;
            params.layoutId = 0;
            return this;
        }

        public Builder setLayoutId(int layoutId){
            params.view = null;
            params.layoutId = layoutId;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            params.cancelable = cancelable;
            return this;
        }

        public Builder(Context context, int themeResId) {
            params = new CommonController.CommonParams(context, themeResId);
        }

        public Builder setClickListener(int viewId, View.OnClickListener clickListener){
            params.clickListeners.put(viewId, clickListener);
            return this;
        }

        public Builder setFullWidth(){
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            return this;
        }

        /**
         * Gravity becomes bottom whatever fromBottom is; only the animation style depends on it,
         * so setFromBottom(false) still places the dialog at the bottom, without that animation.
         */
        public Builder setFromBottom(boolean fromBottom){
            if (fromBottom)
                params.animationStyle = R.style.dialog_from_bottom;
            params.gravity = Gravity.BOTTOM;
            return this;
        }

        public Builder setGravity(int gravity){
            params.gravity = gravity;
            return this;
        }

        public Builder setPosition(int x, int y){
            params.x = x;
            params.y = y;
            return this;
        }

        public Builder setSize(int width, int height){
            params.width = width;
            params.height = height;
            return this;
        }

        public CommonDialog build(){
            CommonDialog dialog = new CommonDialog(params.context, params.theme);
            params.apply(dialog.controller);

            dialog.setCancelable(params.cancelable);
            // Outside-touch cancelling is enabled only for cancelable dialogs. It still takes
            // effect only after setTouchEnabled(true), since onTouchEvent consumes touches
            // otherwise.
            if (params.cancelable)
                dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(params.cancelListener);
            dialog.setOnDismissListener(params.dismissListener);
            if (params.keyListener != null)
                dialog.setOnKeyListener(params.keyListener);
            return dialog;
        }
    }
}
