/*
 * Panel button with the complain icon and title that reuses TaskPlugin's task-creation flow with
 * task type 5 and request code 118.
 */
package com.aldemex.activity.module.im.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;

import io.rong.imkit.RongExtension;

public class ComplainPlugin extends TaskPlugin {
    @Override
    protected Drawable createDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_complain);
    }

    @Override
    protected String getDisplayTitle(Context context) {
        return context.getString(R.string.complain);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        // Super runs first, so the task screen is launched before analytics event (11, 7) is
        // logged.
        super.onClick(fragment, extension);
        UmengManager.onEvent(fragment.getActivity(), 11, 7);
    }

    @Override
    protected int getTaskType() {
        // TaskPlugin passes this to TaskCreateAct.newTaskIntent, so a click opens task creation
        // with type 5.
        return 5;
    }

    @Override
    protected int getServiceCode() {
        return 118;
    }
}
