/*
 * Shows a guide overlay over an activity's window until the user has dismissed it once. The
 * constructor inflates the guide without attaching it and sizes its top area. show adds it only
 * when the stored flag is unset, and tapping the overlay removes it and stores the flag.
 */
package com.aldemex.activity.widget.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.utils.VkSPUtils;
import com.aldemex.libvanke.util.DisplayUtil;

public class GuideLayoutHelper {
    private LinearLayout guideView;
    private FrameLayout rootLayout;

    public GuideLayoutHelper(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view is used when it is a FrameLayout so the overlay spans the whole window;
        // otherwise the content frame is used.
        if (root instanceof FrameLayout) {
            rootLayout = (FrameLayout) root;
        } else {
            rootLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        }
        guideView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.guide_layout, rootLayout, false);
        setTopViewHeight(activity, guideView.findViewById(R.id.top_view));
    }

    public void show() {
        boolean hasShow = VkSPUtils.getDefault().getBoolean("sp_has_show_guide", false);
        if (hasShow) {
            return;
        }
        // Removing first lets show be called again without adding the same view twice.
        rootLayout.removeView(guideView);
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootLayout.removeView(guideView);
                VkSPUtils.getDefault().putBoolean3("sp_has_show_guide", true);
            }
        });
        rootLayout.addView(guideView);
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Stays 0 when the system defines no such dimension.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void setTopViewHeight(Context context, View topView) {
        ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
        layoutParams.height = DisplayUtil.dp2px(context, 204) + getStatusBarHeight(context);
        topView.setLayoutParams(layoutParams);
    }
}
