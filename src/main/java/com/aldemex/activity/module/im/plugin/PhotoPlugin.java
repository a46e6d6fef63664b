/*
 * Camera panel button that requests storage and camera permissions and, if they are granted, opens
 * PictureSelectorActivity through the extension with request code 123, then logs analytics event
 * (11, 1).
 */
package com.aldemex.activity.module.im.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.libvanke.permission.PermissionBooleanAction;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.image.PictureSelectorActivity;

@Keep
public class PhotoPlugin implements IPluginModule {
    Fragment currentFragment;
    RongExtension extension;
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_camera);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.camera);
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension extension) {
        currentFragment = fragment;
        this.extension = extension;
        // The listener gets a single boolean for the three permissions requested together; on
        // denial nothing happens, with no toast shown.
        AppUtils.checkPermission(fragment, new PermissionBooleanAction.PermissionResultListener() {
            @Override
            public void onAction(boolean isGranted) {
                if (isGranted) {
                    Intent it = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
                    // Passing this plugin routes the picker's result back to onActivityResult
                    // below.
                    extension.startActivityForPluginResult(it, 123, PhotoPlugin.this);
                    UmengManager.onEvent(fragment.getActivity(), 11, 1);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Empty body, so the picker's result is not processed by this plugin.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
