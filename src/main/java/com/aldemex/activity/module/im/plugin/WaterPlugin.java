/*
 * Panel button with the water icon and title that reuses TaskPlugin's task-creation flow with task
 * type 1 and request code 115.
 */
package com.aldemex.activity.module.im.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;

import io.rong.imkit.RongExtension;

public class WaterPlugin extends TaskPlugin {

    @Override
    protected Drawable createDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_water);
    }

    @Override
    protected String getDisplayTitle(Context context) {
        return context.getString(R.string.water_service);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        // Super runs first, so the task screen is launched before analytics event (11, 2) is
        // logged.
        super.onClick(fragment, extension);
        UmengManager.onEvent(fragment.getActivity(), 11, 2);
    }

    @Override
    protected int getTaskType() {
        return 1;
    }

    @Override
    protected int getServiceCode() {
        // Used by TaskPlugin.onClick as the request code, so the result of the screen opened with
        // 115 comes back to this plugin.
        return 115;
    }
}
