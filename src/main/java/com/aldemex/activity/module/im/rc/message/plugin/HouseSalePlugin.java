/*
 * Task plugin whose panel entry shows the sale icon and title and opens task creation with task
 * type 4 under request code 119.
 */
package com.aldemex.activity.module.im.rc.message.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.data.VisitManager;

import io.rong.imkit.RongExtension;

public class HouseSalePlugin extends TaskPlugin {

    @Override
    protected Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_sale);
    }

    @Override
    protected String getTitle(Context context) {
        return context.getString(R.string.house_sale);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The base class starts the task screen first; the visit is logged afterwards with a fixed
        // pair of values passed straight to VisitManager.
        super.onClick(currentFragment, extension);
        VisitManager.logVisit(11, 6);
    }

    @Override
    protected int getRequestCode() {
        return 119;
    }

    @Override
    protected int getTaskType() {
        return 4;
    }

}
