// Stand-in for the PermissionHelper library (com.fastaccess.permission, not served): only the members
// OpenUnitDoorAct calls. request() tells the screen (its OnPermissionCallback) what is granted already and asks
// the system for the rest; the screen hears nothing more of that system request.
package com.fastaccess.permission.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private static final int REQUEST = 1;
    private final Activity activity;
    private final OnPermissionCallback callback;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
        this.callback = (OnPermissionCallback) activity;
    }

    public static PermissionHelper getInstance(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper setForceAccepting(boolean forceAccepting) {
        return this;
    }

    public PermissionHelper request(Object permissions) {
        String[] names = permissions instanceof String[] ? (String[]) permissions : new String[]{(String) permissions};
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (ActivityCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionPreGranted(name);
            } else {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            callback.onNoPermissionNeeded();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST);
        }
        return this;
    }
}
