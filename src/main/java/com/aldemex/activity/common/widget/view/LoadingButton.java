/*
 * A rounded button that switches between a text label and a loading animation in the same centred
 * spot. initView builds both children hidden. showLoading and showLabel each make one of them
 * visible and start or stop the animation, and detaching from the window also stops it.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.view.LoadingView;

/**
 * 带loading动画的按钮.
 */
public class LoadingButton extends RelativeLayout {
    public LoadingView loadingView;
    public TextView labelView;

    public LoadingButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // The loading view is 30dp tall and centred, inside a button at least 40dp high.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(context, 30));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setMinimumHeight(DisplayUtil.dp2px(context, 40));
        // Rounded background in theme_fenvotra with radius argument 18; showLoading and showLabel
        // set the same drawable again.
        setBackground(DrawableUtil.createRoundedDrawable(context, R.color.theme_fenvotra, 18));
        loadingView = new LoadingView(context);
        loadingView.setNormalColor(ContextCompat.getColor(context, R.color.bg_first));
        // Both children start GONE, so nothing shows until showLoading, showLabel or setLabelText
        // is called.
        loadingView.setVisibility(View.GONE);
        addView(loadingView, params);

        params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        labelView = new TextView(context);
        labelView.setTextSize(16f);
        labelView.setTextColor(ContextCompat.getColor(context, R.color.bg_first));
        labelView.setVisibility(View.GONE);
        addView(labelView, params);
    }

    public void showLoading() {
        setBackground(DrawableUtil.createRoundedDrawable(getContext(), R.color.theme_fenvotra, 18));
        // The label is hidden before the animation starts so the two never show together.
        labelView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    public void showLabel() {
        setBackground(DrawableUtil.createRoundedDrawable(getContext(), R.color.theme_fenvotra, 18));
        labelView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        // Stopping keeps the animation from running while it is hidden.
        loadingView.stop();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation so it does not keep running once the button is off screen.
        loadingView.stop();
    }

    /**
     * Makes the label visible but leaves loadingView as it is; showLabel also hides and stops the
     * animation.
     */
    public void setLabelText(String labelText) {
        labelView.setText(labelText);
        labelView.setVisibility(View.VISIBLE);
    }
}
