/*
 * Handles the single combined Boolean that RxPermissions emits for a group of permissions. A true
 * value reports success directly. A false or null value hands the listener to the global
 * PermissionConfig handler, which can drive explanation or settings dialogs and report through the
 * listener's hooks. Without a handler, the refusal goes straight to onResult(false).
 */
package com.aldemex.libvanke.permission;

import android.content.Context;

import io.reactivex.functions.Consumer;

/**
 * 一组权限的合并结果：全部授予时回调 onResult(true)；否则交给 PermissionConfig 的
 * permissionMissing（未设置时直接回调 onResult(false)）。
 */
public class PermissionBooleanAction implements Consumer<Boolean> {

    private final Context context;
    private final PermissionResultListener listener;

    public PermissionBooleanAction(Context context, PermissionResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void accept(Boolean granted) {
        // Boolean.TRUE.equals treats a null emission as a refusal instead of failing on unboxing.
        if (Boolean.TRUE.equals(granted)) {
            if (listener != null) {
                listener.onResult(true);
            }
            return;
        }
        PermissionConfig.IPermissionMissing missing = PermissionConfig.INSTANCE.getPermissionMissing();
        if (missing != null) {
            missing.onPermissionRefused(context, listener);
        } else if (listener != null) {
            listener.onResult(false);
        }
    }

    /**
     * 申请结果；覆写 onResult(boolean) 或 onAction(boolean) 其一即可。拒绝后的设置对话框
     * 以 onResult(false, 是否去设置) 以及 onGoSetting / onCancelSetting 回报用户的选择。
     */
    public abstract static class PermissionResultListener {

        /**
         * Calls flow onResult(boolean, boolean) to onResult(boolean) to onAction(boolean), so
         * overriding any one level still receives the calls made at the levels above it.
         */
        public void onResult(boolean granted) {
            onAction(granted);
        }

        public void onAction(boolean granted) {
        }

        public void onResult(boolean granted, boolean goSetting) {
            onResult(granted);
        }

        /** 权限说明弹框：取消 / 确定 */
        public void onExplainCancel() {
        }

        public void onExplainSure() {
        }

        public void onGoSetting() {
        }

        public void onCancelSetting() {
        }
    }
}
