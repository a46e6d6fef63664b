/*
 * Chat-panel plugin that asks for READ_EXTERNAL_STORAGE on each click and, once it is granted,
 * opens the RongIM picture selector through the extension under request code 123. The icon and
 * title come from resources.
 */
package com.aldemex.activity.module.im.rc.message.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.data.VisitManager;
import com.aldemex.activity.utils.AppUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.image.PictureSelectorActivity;

import me.iwf.photopicker.PermissionAction;

public class PhotoPlugin implements IPluginModule{

    Fragment currentFragment;
    RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_camera);
        return drawable;
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.camera);
    }

    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension) {
        this.currentFragment=currentFragment;
        this.extension=extension;
        // The selector is started only from the permission callback, so nothing opens until the
        // user has answered the prompt.
        AppUtils.requestPermission(currentFragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE,
                new PermissionAction.ApplyPermissionResultListener() {
            @Override public void applyResult(boolean agree, String permission) {
                // On refusal nothing happens: there is no toast and no visit is logged.
                if (agree) {
                    Intent intent = new Intent(currentFragment.getActivity(), PictureSelectorActivity.class);
                    // PhotoPlugin.this is passed rather than the anonymous listener, so the plugin
                    // itself is what the extension ties to request code 123.
                    extension.startActivityForPluginResult(intent, 123, PhotoPlugin.this);
                    // The visit is logged only after the permission is granted and the selector
                    // has started, whereas the task plugins log on every click.
                    VisitManager.logVisit(11, 1);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
