// Stand-in for the PermissionHelper library's callback (com.fastaccess.permission, not served): what the
// helper tells the screen that asked.
package com.fastaccess.permission.base.callback;

public interface OnPermissionCallback {
    void onPermissionGranted(String[] permissionName);

    void onPermissionDeclined(String[] permissionName);

    void onPermissionPreGranted(String permissionsName);

    void onPermissionNeedExplanation(String permissionName);

    void onPermissionReallyDeclined(String permissionName);

    void onNoPermissionNeeded();
}
