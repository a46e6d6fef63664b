/*
 * An EditText that can hand finger-up taps to a callback, which opens input somewhere else, or
 * swallow touches entirely.
 */
package com.aldemex.activity.module.community.widget.EditorExtension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class NoneInputEditText extends EditText {

    public OpenInputCallBack openInputCallBack;
    public long lastOpenTime = 0;
    public boolean touchDisabled = false;

    public NoneInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, every touch is consumed, so the field gets no normal touch handling.
        if (touchDisabled){
            return true;
        }

        // The callback runs at most once per 500 ms, so a tap 300 ms after the last open falls
        // through to normal handling. lastOpenTime updates even when open returns false, and that
        // case also gets normal handling.
        if (event.getAction() == MotionEvent.ACTION_UP && openInputCallBack != null && System.currentTimeMillis() - lastOpenTime >= 500){
            lastOpenTime = System.currentTimeMillis();
            if (openInputCallBack.open()) {
                return true;
            }
            else {
                return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOpenInputListener(OpenInputCallBack listener){
        this.openInputCallBack = listener;
    }

    public interface OpenInputCallBack{
        boolean open();
    }

    public void setTouchDisable(boolean disable){
        touchDisabled = disable;
    }
}
