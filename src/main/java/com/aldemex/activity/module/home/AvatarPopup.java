/*
 * Shows a one-time hint popup below an avatar area when MainActivity's pager is on index 3.
 * showGuide shows it only if the saved key_avatar_guide flag is false, it has not been shown by
 * this instance, and index 3 is current; it then closes it after 3000 ms. The popup also closes
 * when tapped, when a RecyclerView this listener is registered on scrolls, and when another page
 * is selected. showGuide never saves the flag; markGuideShown writes it separately.
 */
package com.aldemex.activity.module.home;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.libvanke.util.AppUtils;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.VkSPUtils;

/**
 * 头像操作区域提示
 */
public class AvatarPopup extends RecyclerView.OnScrollListener implements ViewPager.OnPageChangeListener {
    private MainActivity activity;
    private PopupWindow popupWindow;
    /**
     * Per-instance guard, set once the popup actually shows. It is not persisted, so a new
     * AvatarPopup can show the hint again until markGuideShown has run.
     */
    private boolean guideShown = false;

    public AvatarPopup(MainActivity activity) {
        this.activity = activity;

        final TextView text = (TextView) LayoutInflater.from(this.activity).inflate(R.layout.avatar_popup_layout, null);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        int textViewHeight = DisplayUtil.dp2px(this.activity, 48);
        // The popup is 48dp tall and as wide as its content.
        this.popupWindow = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, textViewHeight);
        // Registers itself on the main pager so that leaving index 3 hides the hint.
        this.activity.getViewPager().addOnPageChangeListener(this);
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    public void showGuide(final View parentView) {
        final boolean avatarGuide = VkSPUtils.getInstance().getBooleanWithDefault("key_avatar_guide", false);
        if (avatarGuide) {
            return;
        }

        if (guideShown) {
            return;
        }

        if (activity.getViewPager().getCurrentItem() != 3) {
            return;
        }

        // Showing is posted to the parent view's queue so the anchor is laid out before
        // showAsDropDown runs; xOff shifts the popup 10dp left.
        parentView.post(new Runnable() {
            @RequiresApi
            @Override
            public void run() {
                int xOff = DisplayUtil.dp2px(parentView.getContext(), -10);
                popupWindow.showAsDropDown(parentView, xOff, 0);
                guideShown = true;
            }
        });

        // The 3000 ms dismiss is scheduled at once rather than after the posted show runs, and it
        // fires even if the popup was already closed.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissPopup();
            }
        }, 3000);
    }

    public void markGuideShown() {
        VkSPUtils.getInstance().putBoolean("key_avatar_guide", true);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Any scroll movement closes the hint.
        dismissPopup();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position != 3) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
