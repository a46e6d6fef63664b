/*
 * Shows a help screen for opening doors by phone that lists only the opening methods currently
 * available. Callers use start to pass Bluetooth and online availability as the "bluetooth" and
 * "net" extras. QR availability comes from AccessDataManager's config-loaded flag when the views
 * are set up. The number of available methods then decides which title and info view pairs are
 * hidden.
 */
package com.aldemex.activity.module.property.access;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.libvanke.util.DisplayUtil;

public class AccessInfoActivity extends BaseCoordinatorLayoutActivity {
    public TextView methodInfoTv;
    public LinearLayout methodLayout;
    public View divideView;
    public TextView attentionInfoTv;
    public LinearLayout attentionExtraLayout;

    /**
     * Launches this screen with the two flags as intent extras, which initViewsAndEvents reads
     * back with false as the default when they are absent.
     */
    public static void start(Context context, boolean hasBluetooth, boolean hasOnLine) {
        Intent intent = new Intent(context, AccessInfoActivity.class);
        intent.putExtra("bluetooth", hasBluetooth);
        intent.putExtra("net", hasOnLine);
        context.startActivity(intent);
    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_access_info;
    }

    @Override
    public CharSequence getTopTitle() {
        return "欢迎使用手机开门";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        methodInfoTv = (TextView)findViewById(R.id.method_info_tv);
        methodLayout = (LinearLayout)findViewById(R.id.method_layout);
        divideView = (View)findViewById(R.id.divide_view);
        attentionInfoTv = (TextView)findViewById(R.id.attention_info_tv);
        attentionExtraLayout = (LinearLayout)findViewById(R.id.attention_extra_layout);
        mCollapsingToolbarLayout.setExpandedTitleMarginStart(DisplayUtil.dpToPx(this, 20.0F));
        mToolbar.setNavigationIcon(R.mipmap.topbar_close_black);
        // A single-element array used as the counter of available methods; it ends between 0 and
        // 3.
        final int[] count = new int[1];
        boolean hasBluetooth = getIntent().getBooleanExtra("bluetooth", false);
        boolean hasOnLine = getIntent().getBooleanExtra("net", false);
        // QR opening counts as available once AccessDataManager reports its config as loaded.
        boolean hasQrcode = AccessDataManager.getInstance().isConfigLoaded();
        if (hasOnLine) {
            count[0] = count[0] + 1;
        }
        if (hasQrcode) {
            count[0] = count[0] + 1;
        }
        if (hasBluetooth) {
            count[0] = count[0] + 1;
        }
        // With all three methods available the count is 3, which matches no case, so every method
        // row stays visible.
        switch (count[0]) {
            // With no method available the extra attention section is hidden, and no method rows
            // are touched.
            case 0: {
                attentionExtraLayout.setVisibility(View.GONE);
                return;
            }
            // With exactly one method, its pair of views is kept and the other two pairs are
            // hidden; if neither Bluetooth nor online is set, the one left must be QR, so the
            // final branch keeps the QR views.
            case 1: {
                if (hasBluetooth) {
                    findViewById(R.id.net_title_tv).setVisibility(View.GONE);
                    findViewById(R.id.net_info_tv).setVisibility(View.GONE);
                    findViewById(R.id.qrcode_title_tv).setVisibility(View.GONE);
                    findViewById(R.id.qrcode_info_tv).setVisibility(View.GONE);
                }
                else if (hasOnLine) {
                    findViewById(R.id.bluetooth_title_tv).setVisibility(View.GONE);
                    findViewById(R.id.bluetooth_info_tv).setVisibility(View.GONE);
                    findViewById(R.id.qrcode_title_tv).setVisibility(View.GONE);
                    findViewById(R.id.qrcode_info_tv).setVisibility(View.GONE);
                }
                else {
                    findViewById(R.id.bluetooth_title_tv).setVisibility(View.GONE);
                    findViewById(R.id.bluetooth_info_tv).setVisibility(View.GONE);
                    findViewById(R.id.net_title_tv).setVisibility(View.GONE);
                    findViewById(R.id.net_info_tv).setVisibility(View.GONE);
                }
                break;
            }
            // With exactly two methods, only the missing one is hidden. For example, Bluetooth
            // false with online and QR true gives 2, so only the Bluetooth title and info are
            // hidden; when Bluetooth and online are both true, the missing one must be QR.
            case 2: {
                if (!hasBluetooth) {
                    findViewById(R.id.bluetooth_title_tv).setVisibility(View.GONE);
                    findViewById(R.id.bluetooth_info_tv).setVisibility(View.GONE);
                }
                else if (!hasOnLine) {
                    findViewById(R.id.net_title_tv).setVisibility(View.GONE);
                    findViewById(R.id.net_info_tv).setVisibility(View.GONE);
                }
                else {
                    findViewById(R.id.qrcode_title_tv).setVisibility(View.GONE);
                    findViewById(R.id.qrcode_info_tv).setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
