/*
 * Runs a permission request for another activity. start packs the permission names into the intent
 * and opens this screen for a result, and onCreate asks the system for them. The answer becomes
 * result code 0 when all are granted or 1 when any is refused, and then the screen finishes.
 */
package com.aldemex.activity.act;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the permissions it is handed and answers its caller: result 0 when all are granted,
 * 1 when one is refused (the older BaseActivity then closes).
 */
public class PermissionsActivity extends Activity {
    private static final String EXTRA_PERMISSIONS = "permissions";

    public static void start(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // With nothing to ask for, it answers 0 at once without prompting.
        if (permissions == null || permissions.length == 0) {
            setResult(0);
            finish();
        } else {
            // The internal request code 1 only ties this request to its callback. The caller's
            // code rides on startActivityForResult.
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int result = 0;
        // Any single refusal sets 1: granted, denied, granted gives 1. An empty grant array leaves
        // 0.
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                result = 1;
            }
        }
        setResult(result);
        finish();
    }
}
