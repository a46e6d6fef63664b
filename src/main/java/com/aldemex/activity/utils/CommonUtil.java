/*
 * Static helpers for app version and channel lookup, finding pager fragments, URL encoding, and
 * sizing MsgView count badges. The version code comes from build constants, the version name from
 * the package manager, and the channel from PackerNg with a fallback. Both badge methods cast the
 * MsgView's layout params to RelativeLayout params, change them in dp scaled by screen density,
 * and then set them back on the view. So the MsgView's parent must be a RelativeLayout.
 */
package com.aldemex.activity.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;
import com.mcxiaoke.packer.helper.PackerNg;
import com.aldemex.activity.BuildConfig;
import com.aldemex.activity.R;
import com.aldemex.libvanke.LibApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommonUtil {
    public static String getVersionCode() {
        // Read from the compile-time BuildConfig, so no package lookup is needed and it always
        // matches the built package.
        return String.valueOf(BuildConfig.VERSION_CODE);
    }

    public static String getVersionName() {
        PackageManager packageManager = LibApplication.getInstance().getPackageManager();
        String packageName = LibApplication.getInstance().getPackageName();
        String versionName = "";

        try {
            // Flags 0 ask only for basic package info; if the lookup throws NameNotFoundException,
            // the empty string set above is returned.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public static String getChannelName(Context context) {
        String channelName = PackerNg.getMarket(context);
        // TextUtils.isEmpty covers both null and "", so a package with no market written into it
        // reports "official".
        return TextUtils.isEmpty(channelName) ? "official" : channelName;
    }

    /**
     * 根据 ViewPager 的 id 和位置查找 FragmentPagerAdapter 添加的 Fragment
     */
    public static Fragment findPagerFragment(FragmentManager fragmentManager, ViewPager viewPager, int position) {
        // FragmentPagerAdapter tags each fragment it adds as
        // "android:switcher:<viewId>:<position>", e.g. pager id 2131 and position 1 give
        // "android:switcher:2131:1". The result is null if that page has not been created yet.
        String tag = "android:switcher:" + viewPager.getId() + ":" + position;
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * 转换Url字符串
     */
    public static String encodeUrl(String url) {
        String result = url;
        try {
            // Form encoding, so "a b/c" becomes "a+b%2Fc"; if the charset lookup throws, the input
            // string is returned unchanged.
            result = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static void setMsgViewCount(MsgView msgView, int totla) {
        if (msgView == null) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        // The 3dp top margin becomes 6px at density 2.0; it is reapplied on every call.
        layoutParams.setMargins(0, (int) (3 * dm.density), 0, 0);

        msgView.setVisibility(View.VISIBLE);
        // Zero or negative counts draw a bare 5dp dot with no stroke or text, e.g. 15px square at
        // density 3.0.
        if (totla <= 0) {
            msgView.setStrokeWidth(0);
            msgView.setText("");
            layoutParams.width = (int) (5 * dm.density);
            layoutParams.height = (int) (5 * dm.density);
            msgView.setLayoutParams(layoutParams);
        } else {
            // All positive counts share a 17dp height; single digits also get a 17dp width, so
            // they show as a square badge.
            layoutParams.height = (int) (17 * dm.density);
            if (totla > 0 && totla < 10) {
                layoutParams.width = (int) (17 * dm.density);
                msgView.setText(totla + "");
            } else if (totla > 9 && totla < 100) {
                // Two-digit counts take the parent's width.
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                msgView.setText(totla + "");
            } else {
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                msgView.setText("99+");
            }
            msgView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 备注:关于tab上的 (0)或(>0)
     *
     * @param tabView  tab 的 view，包含 tv_tab_title
     * @param msgView  显示数量的 view
     * @param totlaStr 数量
     */
    public static void setTabMsgCount(View tabView, MsgView msgView, String totlaStr) {
        // Returns early when the tab has no tv_tab_title or there is no badge view, so the lookup
        // below is known to be non-null.
        if (tabView == null || tabView.findViewById(R.id.tv_tab_title) == null)
            return;
        if (msgView == null)
            return;

        View targetView = tabView.findViewById(R.id.tv_tab_title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        // addRule overwrites the same rule on each call, so repeated calls re-anchor the badge to
        // the title's right edge and do not stack rules.
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, targetView.getId());
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Integer.parseInt throws NumberFormatException on null or non-numeric text, so totlaStr
        // must be a plain decimal integer.
        int totla = Integer.parseInt(totlaStr);
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        // Unlike setMsgViewCount, all margins are cleared, because the badge is centered on the
        // title.
        layoutParams.setMargins(0, 0, 0, 0);
        msgView.setVisibility(View.VISIBLE);
        if (totla <= 0) {
            msgView.setStrokeWidth(0);
            msgView.setText("");
            // A count of zero or less collapses the badge to 0x0 px but leaves it VISIBLE.
            layoutParams.width = (int) (0 * dm.density);
            layoutParams.height = (int) (0 * dm.density);
            msgView.setLayoutParams(layoutParams);
        } else {
            // Positive counts show as bracketed text on a transparent background, e.g. 7 gives
            // "(7)" in a 17dp box, 42 gives "(42)" and 150 gives "(99+)".
            msgView.setBackgroundColor(LibApplication.getInstance().getResources().getColor(R.color.transparent));
            msgView.setTextColor(LibApplication.getInstance().getResources().getColor(R.color.V4_F1));
            layoutParams.height = (int) (17 * dm.density);
            if (totla > 0 && totla < 10) {
                layoutParams.width = (int) (17 * dm.density);
                msgView.setText("(" + totla + ")");
            } else if (totla > 9 && totla < 100) {
                // The bracketed text sets the width.
                layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setText("(" + totla + ")");
            } else {
                layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setText("(" + "99+" + ")");
            }
            msgView.setLayoutParams(layoutParams);
        }
    }
}
