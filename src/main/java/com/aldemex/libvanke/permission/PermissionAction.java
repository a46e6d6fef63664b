/*
 * Routes each per-permission result that RxPermissions emits. Granted results, and denials the
 * system would still explain with a rationale, go straight to the listener. A denial with no
 * rationale goes to the global PermissionConfig handler when one is set. That handler receives the
 * context and the same listener, so it can show explanation or settings dialogs and report back
 * through the listener's hook methods. goToSetting opens this app's system details page, for
 * example after the user agrees to go to settings.
 */
package com.aldemex.libvanke.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

/**
 * 逐个权限的申请结果：已授予或本次拒绝时回调 listener；拒绝且不再询问时交给
 * PermissionConfig 的 permissionMissing（未设置时直接回调拒绝）。
 */
public class PermissionAction implements Consumer<Permission> {

    private final Context context;
    private final ApplyPermissionResultListener listener;

    public PermissionAction(Context context, ApplyPermissionResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void accept(Permission permission) {
        if (permission.granted) {
            if (listener != null) {
                listener.applyResult(true, permission.name);
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            if (listener != null) {
                listener.applyResult(false, permission.name);
            }
        } else {
            PermissionConfig.IPermissionMissing missing = PermissionConfig.INSTANCE.getPermissionMissing();
            if (missing != null) {
                missing.onPermissionDenied(context, permission, listener);
            } else if (listener != null) {
                listener.applyResult(false, permission.name);
            }
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void goToSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Needed because a non-Activity context cannot start an activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAppSettings(Context context) {
        goToSetting(context);
    }

    /**
     * 申请结果；覆写 applyResult 或 onResult 其一即可
     */
    public abstract static class ApplyPermissionResultListener {

        /**
         * The default forwards to onResult, so a subclass overrides either one; overriding
         * applyResult bypasses onResult.
         */
        public void applyResult(boolean granted, String permission) {
            onResult(granted, permission);
        }

        public void onResult(boolean granted, String permission) {
        }

        /** 权限说明弹框：取消 / 确定 */
        public void onExplainCancel() {
        }

        public void onExplainSure() {
        }

        /** 去设置弹框：取消 / 去设置 */
        public void onSettingCancel(String permission) {
        }

        public void onSettingSure(String permission) {
        }
    }
}
