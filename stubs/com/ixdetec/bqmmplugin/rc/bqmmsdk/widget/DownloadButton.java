package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * Stand-in for the BQMM emoji SDK's download button (vendor SDK, not served): a bordered text button showing its
 * text, state (0 idle, 1 downloading) and progress.
 */
public class DownloadButton extends TextView {

    private final GradientDrawable background = new GradientDrawable();
    private int state;
    private float progress;

    public DownloadButton(Context context) {
        super(context);
        background.setStroke(2, 0xFFBCBCBC);
        setBackground(background);
    }

    public void setCurrentText(String text) {
        setText(text);
    }

    public void setTextAndProgress(String text, float progress) {
        this.progress = progress;
        setText(text);
    }

    public void setStockColor(int color) {
        background.setStroke(2, color);
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
