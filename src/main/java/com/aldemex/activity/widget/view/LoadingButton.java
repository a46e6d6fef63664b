/*
 * A rounded button that switches between a text label and a loading animation, both centered. Both
 * children start hidden. setLabelText shows the label. showLoading swaps the background color,
 * hides the label and starts the animation, and hideLoading undoes each of those steps.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.utils.DrawableUtil;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.view.LoadingView;

/**
 * 带有一个loading动画的按钮
 */
public class LoadingButton extends RelativeLayout {
    LoadingView loadingView;
    TextView labelView;

    public LoadingButton(Context context) {
        super(context);
        initViews(context);
    }

    public LoadingButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LoadingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        //用于loading view
        LayoutParams loadingLP = new LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(context, 30));
        loadingLP.addRule(CENTER_IN_PARENT);

        // A 40dp minimum height keeps the button's size when both children are gone.
        setMinimumHeight(DisplayUtil.dip2px(context, 40));
        setBackground(DrawableUtil.roundedDrawable(context, R.color.V4_Z1, 18));

        loadingView = new LoadingView(context);
        loadingView.setNormalColor(ContextCompat.getColor(context,R.color.V4_F5));
        loadingView.setVisibility(GONE);
        addView(loadingView, loadingLP);

        //用于显示按钮名称
        LayoutParams labelLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelLP.addRule(CENTER_IN_PARENT);

        // The label is added after the loading view, so it draws above it.
        labelView = new TextView(context);
        // 16 is in sp, the unit of the one-argument setTextSize.
        labelView.setTextSize(16);
        labelView.setTextColor(ContextCompat.getColor(context, R.color.V4_F6));
        labelView.setVisibility(GONE);
        addView(labelView, labelLP);
    }

    public void setLabelText(String label) {
        labelView.setText(label);
        labelView.setVisibility(VISIBLE);
    }

    public void showLoading() {
        setBackground(DrawableUtil.roundedDrawable(getContext(), R.color.V4_Z3, 18));
        labelView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        loadingView.start();
    }

    public void hideLoading(){
        setBackground(DrawableUtil.roundedDrawable(getContext(), R.color.V4_Z1, 18));
        // Shows the label even when setLabelText was never called.
        labelView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        loadingView.stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation so it doesn't keep running once the view leaves the window.
        loadingView.stop();
    }
}
