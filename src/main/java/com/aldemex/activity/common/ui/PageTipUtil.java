/*
 * Shows short tip banners in a view that contains a tip_tv text and a tip_close_iv button, and
 * hides them after a delay. A page tip reads its message from PageTipModel by class, while showTip
 * and showCenterTip show a given message in the normal or centred style. Every auto-hide goes
 * through hideLater, which records the newest hide task for each view in a weak map. An older task
 * therefore does nothing once a newer tip has been shown on the same view.
 */
package com.aldemex.activity.common.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.model.PageTipModel;
import com.aldemex.activity.model.response.PageTip;
import com.aldemex.libvanke.util.AppUtils;

import java.util.Map;
import java.util.WeakHashMap;

public class PageTipUtil {

    /**
     * Weak keys let a discarded tip view drop out of the map; the value is the only hide task
     * still allowed to act for that view.
     */
    private static final Map<View, Runnable> TIP_HIDE_TASKS = new WeakHashMap<>();

    public static void hide(View tipView) {
        // Only changes visibility; a pending hide task stays in the map and later finds the view
        // already hidden.
        tipView.setVisibility(View.GONE);
    }

    public static void showPageTip(Class clazz, View mView) {
        if (mView == null) {
            return;
        }
        TextView tv = mView.findViewById(R.id.tip_tv);
        ImageView ivClose = mView.findViewById(R.id.tip_close_iv);

        // The view is shown before the tip is looked up and hidden again below when there is no
        // message.
        mView.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);

        mView.setBackgroundResource(R.color.bg_page_tip);
        tv.setTextColor(ContextCompat.getColor(mView.getContext(), R.color.page_tip_color));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        PageTip pageTip = PageTipModel.getInstance().getPageTip(clazz);
        if (pageTip != null && !TextUtils.isEmpty(pageTip.message)) {
            ivClose.setOnClickListener(v -> {
                mView.setVisibility(View.GONE);
            });
            mView.setVisibility(View.VISIBLE);
            tv.setText(pageTip.message);

            if (!TextUtils.isEmpty(pageTip.route)) {
                // consumes the click; the route is not followed here
                mView.setOnClickListener(v -> {
                });
            }

            //控制消息提示自动关闭
            hideLater(mView, 5000);
        } else {
            mView.setVisibility(View.GONE);
        }
    }

    public static void showTip(View mView, String message) {
        if (mView == null) {
            return;
        }
        // Sets only the text and the close listener; background, text colour, gravity and
        // close-button visibility keep whatever an earlier show call set.
        TextView tv = mView.findViewById(R.id.tip_tv);
        ImageView ivClose = mView.findViewById(R.id.tip_close_iv);
        ivClose.setOnClickListener(v -> {
            mView.setVisibility(View.GONE);
        }) ;
        mView.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        tv.setText(message);

        hideLater(mView, 3000);
    }

    /**
     * Hides the view after the delay, unless a later tip on the same view has replaced this one.
     */
    private static void hideLater(View mView, long delay) {
        Runnable hideTask = new Runnable() {
            @Override
            public void run() {
                // Example: a tip at 0 ms schedules A for 3000; another at 2000 ms schedules B for
                // 5000. At 3000 the map holds B, so A returns, and B hides the view at 5000.
                if (TIP_HIDE_TASKS.get(mView) != this) {
                    return;
                }
                TIP_HIDE_TASKS.remove(mView);
                mView.setVisibility(View.GONE);
            }
        };
        TIP_HIDE_TASKS.put(mView, hideTask);
        AppUtils.postDelayed(hideTask, delay);
    }

    public static void showCenterTip(View mView, String message) {
        if (mView == null) {
            return;
        }
        TextView tv = mView.findViewById(R.id.tip_tv);
        ImageView ivClose = mView.findViewById(R.id.tip_close_iv);

        mView.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        // The centred style has no close button and is dismissed only by the delayed hide.
        ivClose.setVisibility(View.GONE);

        mView.setBackgroundResource(R.color.V4_F11);
        tv.setTextColor(ContextCompat.getColor(mView.getContext(), R.color.V4_F6));
        tv.setGravity(Gravity.CENTER);
        tv.setText(message);

        hideLater(mView, 3000);
    }
}
