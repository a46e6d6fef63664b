/*
 * A Dialog whose content and window settings come from CommonDialog.Builder. The builder records
 * choices in a CommonParams. create constructs the dialog, which makes a CommonController over
 * itself and its window, then applies the params through that controller and sets cancelability,
 * touch-outside, and the cancel, dismiss and key listeners. After create, setButtonListener and
 * setButtonText change views in the content through the controller's ViewHelper. Back presses are
 * ignored unless setBackPressEnabled(true) was called, whatever setCancelable says.
 */
package com.aldemex.activity.common.widget.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.aldemex.activity.R;

/**
 * @description:
 * (1) 通用布局与定制布局
 * (2) 弹窗在页面中间显示  底部显示
 * (3) 修改弹窗显示宽高/通过动画修饰窗口
 */

public class CommonDialog extends Dialog {

    public CommonController controller;
    /**
     * Defaults to false, so the back key is swallowed even for a cancelable dialog.
     */
    public boolean backPressEnabled;
    public CommonDialog(Context context,int themeResId) {
        super(context,themeResId);
        // The Dialog constructor has already created the window, so the controller gets the real
        // window here.
        controller = new CommonController(this,getWindow());
    }

    /**
     * 子类获取controller
     * @return  对应CommonDialog中的controller
     */
    public static CommonController getController(CommonDialog dialog){
        return dialog.controller;
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog(){
        dismiss();
    }

    /**
     * 返回键是否可用
     * @param backPressEnabled
     */
    public void setBackPressEnabled(boolean backPressEnabled) {
        this.backPressEnabled = backPressEnabled;
    }

    /**
     * Works only on a created dialog, since it needs the helper that CommonParams.apply set. The
     * returned dialog allows chained calls.
     */
    public CommonDialog setButtonListener(int viewId,View.OnClickListener onClickListener){
        controller.setButtonListener(viewId,onClickListener);
        return this;
    }

    public CommonDialog setButtonText(int viewId,CharSequence text){
        controller.setButtonText(viewId,text);
        return this;
    }

    @Override
    public void onBackPressed() {
        // Returning early skips Dialog's default back handling, which would cancel the dialog.
        if(!backPressEnabled)return;
        super.onBackPressed();
    }

    public static class Builder{
        public final CommonController.CommonParams params;
        /**
         * Records whether setCanceledOnTouchOutside was called, so create can tell an explicit
         * false from the default.
         */
        private boolean touchOutsideSet;

        public Builder(Context context){
            this(context,R.style.dialog);
        }

        public Builder(Context context,int themeResId){
            params = new CommonController.CommonParams(context,themeResId);
        }

        public Builder setGravity(int gravity){
            params.gravity = gravity;
            return this;
        }

        public Builder setAnimations(int animResId){
            params.animResId = animResId;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            params.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean touchOutsideEnabled){
            params.touchOutsideEnabled = touchOutsideEnabled;
            touchOutsideSet = true;
            return this;
        }

        /**
         * A layout id and a custom view exclude each other, so whichever of this setter and
         * setCustomView is called last decides the content.
         */
        public Builder setCustomLayoutId(int layoutResId){
            params.customView = null;
            params.layoutResId = layoutResId;
            return this;
        }

        public Builder setCustomView(View customView){
            params.customView = customView;
            params.layoutResId = 0;
            return this;
        }

        public Builder setClickListener(int viewId,View.OnClickListener clickListener){
            params.clickListeners.put(viewId,clickListener);
            return this;
        }

        /**
         * The values go to the window's layout width and height, so constants such as MATCH_PARENT
         * work as well as pixel sizes.
         */
        public Builder setSize(int width,int height){
            params.width = width;
            params.height = height;
            return this;
        }

        /**
         * 设置整个弹框的位置
         * @param x
         * @param y
         * @return
         */
        public Builder setPosition(int x,int y){
            params.x = x;
            params.y = y;
            return this;
        }

        /**
         * 设置全屏宽度
         * @return
         */
        public Builder setFullWidth(){
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        /**
         * 设置弹框底部显示
         * @param openAnim 是否开启动画
         * @return
         */
        public Builder setFromBottom(boolean openAnim){
            // With openAnim false only the gravity changes, so any animation set earlier through
            // setAnimations is kept.
            if(openAnim){
                params.animResId = R.style.dialog_from_bottom;
            }
            params.gravity = Gravity.BOTTOM;
            return this;
        }

        public CommonDialog create(){
            CommonDialog dialog = new CommonDialog(params.context,params.themeResId);
            // apply runs before the cancel settings. It throws when neither a layout id nor a
            // custom view was given, so no dialog is returned then.
            params.apply(CommonDialog.getController(dialog));
            dialog.setCancelable(params.cancelable);
            // Touch outside follows the value given to setCanceledOnTouchOutside; without that
            // call it is enabled for a cancelable dialog.
            if(touchOutsideSet){
                dialog.setCanceledOnTouchOutside(params.touchOutsideEnabled);
            }else if(params.cancelable){
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(params.cancelListener);
            dialog.setOnDismissListener(params.dismissListener);
            if(params.keyListener != null){
                dialog.setOnKeyListener(params.keyListener);
            }
            return dialog;
        }

    }
}
