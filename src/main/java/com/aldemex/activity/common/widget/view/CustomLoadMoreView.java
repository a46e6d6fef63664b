/*
 * Footer for load-more lists that shows one of three children according to state: tappable text, a
 * progress bar, or a completion message. Callers move it through states with setState and get taps
 * through setOnLoadMoreClickListener.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;

/**
 * 自定义加载更多布局
 */
public class CustomLoadMoreView extends RelativeLayout {
    // 0：普通，1：加载中，2：加载完成
    public int state = 0;
    public TextView normalText;
    public ProgressBar progressBar;
    public TextView completeText;

    public CustomLoadMoreView(Context context) {
        super(context);
        initView(context);
    }

    // 初始化布局
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_load_more, this);
        normalText = findViewById(R.id.normal_tv);
        progressBar = findViewById(R.id.progress_bar);
        completeText = findViewById(R.id.complete_tv);
        setState(0);
    }

    /**
     * Values other than 0, 1 and 2 are stored but leave every child's visibility as it was.
     */
    public void setState(int state) {
        this.state = state;
        switch (state) {
            case 0:
                normalText.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                completeText.setVisibility(GONE);
                break;
            case 1:
                normalText.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                completeText.setVisibility(GONE);
                break;
            case 2:
                normalText.setVisibility(GONE);
                progressBar.setVisibility(GONE);
                completeText.setVisibility(VISIBLE);
                break;
        }
    }

    public void setOnLoadMoreClickListener(View.OnClickListener listener) {
        // The listener sits on the normal text only, which is GONE in states 1 and 2, so taps are
        // possible only in state 0.
        normalText.setOnClickListener(listener);
    }
}
