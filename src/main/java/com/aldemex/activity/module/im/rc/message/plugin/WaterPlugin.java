/*
 * Task plugin whose panel entry shows the water icon and title and opens task creation with task
 * type 1 under request code 115.
 */
package com.aldemex.activity.module.im.rc.message.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.data.VisitManager;

import io.rong.imkit.RongExtension;

public class WaterPlugin extends TaskPlugin {

    @Override
    protected Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_water);
    }

    @Override
    protected String getTitle(Context context) {
        return context.getString(R.string.water_service);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The base class starts the task screen first; the visit is logged afterwards with a fixed
        // pair of values passed straight to VisitManager.
        super.onClick(currentFragment, extension);
        VisitManager.logVisit(11, 2);
    }

    @Override
    protected int getRequestCode() {
        return 115;
    }

    @Override
    protected int getTaskType() {
        return 1;
    }

}
