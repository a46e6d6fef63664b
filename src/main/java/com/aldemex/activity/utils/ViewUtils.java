/*
 * Builds and animates small pieces of UI. It fades a view in or out while switching its visibility
 * and enabled state, fills a standard empty-state layout with a background, image and hint, and
 * creates a padded hint label. afterRegister logs the user out and opens the login page.
 */
package com.aldemex.activity.utils;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.libvanke.util.DisplayUtil;

public class ViewUtils {

    /** Leaves the registration's last page: the new account is logged out and the login page opens. */
    public static void afterRegister(android.app.Activity activity) {
        // Logout comes before the login page starts, so that page opens with no signed-in account.
        com.aldemex.activity.module.AppModel.getInstance().logout();
        ActUtil.startLogin(activity);
    }

    public static void fadeAnimate(View view, float fromAlpha, float toAlpha, long duration) {
        AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha,toAlpha);
        alphaAnim.setDuration(duration);
        view.startAnimation(alphaAnim);
    }

    public static void showWithFade(View view,long fadeTime){
        // Returns early when the view is already visible, so repeated calls do not restart the
        // fade.
        if(view.getVisibility() == View.VISIBLE){
            return;
        }
        view.setVisibility(View.VISIBLE);
        ViewUtils.fadeAnimate(view, 0, 1, fadeTime);
        view.setEnabled(true);
    }

    public static void hideWithFade(View view,long fadeTime){
        if(view.getVisibility() != View.VISIBLE){
            return;
        }
        // The view is disabled before the fade starts and hidden right after it begins, so it
        // stops taking input at once.
        view.setEnabled(false);
        ViewUtils.fadeAnimate(view, 1, 0, fadeTime);
        view.setVisibility(View.GONE);
    }

    /**
     * 创建通用的空页面
     *
     * @param context 上下文环境
     * @param resBg   背景色
     * @param resImg  中间图片
     * @param hint    提示语
     * @return view
     */
    public static View createEmptyView(Context context, int resBg, int resImg, String hint) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_empty_view, null);
        // All three views are looked up in the inflated tree, so the layout must contain empty_rl,
        // empty_iv and empty_hint_tv.
        RelativeLayout emptyRl = ActUtil.findViewInView(emptyView, R.id.empty_rl);
        ImageView emptyIv = ActUtil.findViewInView(emptyView, R.id.empty_iv);
        TextView emptyHintTv = ActUtil.findViewInView(emptyView, R.id.empty_hint_tv);
        emptyRl.setBackgroundResource(resBg);
        emptyIv.setImageResource(resImg);
        emptyHintTv.setText(hint);
        return emptyView;
    }

    /**
     * 创建通用的空页面 （根据文件中的id）
     *
     * @param context 上下文环境
     * @param res     文件中id
     * @return view
     */
    public static View createEmptyViewFromRes(Context context, int res) {
        // res is a string resource. The background is fixed to white and the image to the default
        // empty icon.
        return createEmptyView(context, R.color.white, R.mipmap.icon_empty_contentx, context.getString(res));
    }

    public static TextView createHintTextView(Context context, String text) {
        TextView hintText = new TextView(context);
        hintText.setText(text);
        hintText.setTextColor(ContextCompat.getColor(context, R.color.V4_F2));
        // Text is 14 sp. Padding is 20 dp left and right, 24 dp top and 8 dp bottom, converted to
        // pixels for the device.
        hintText.setTextSize(14);
        hintText.setPadding(DisplayUtil.dp2px(context, 20), DisplayUtil.dp2px(context, 24), DisplayUtil.dp2px(context, 20), DisplayUtil.dp2px(context, 8));
        return hintText;
    }
}
