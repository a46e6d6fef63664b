/*
 * A dialog that shows a loading layout and spins its image. onCreate sets the content view, and
 * show() calls super.show() first, so onCreate has run and iv_loading exists before the rotate
 * animation starts on it.
 */
package com.aldemex.activity.widget.commonview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.aldemex.activity.R;

public class LoadingView extends Dialog {

    /**
     * Protected, so only subclasses construct it, with the context it is shown in.
     */
    protected LoadingView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_loading_dialog_new);
    }

    private void startRotateAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        // A linear interpolator gives a constant rotation speed with no easing at the start or
        // end.
        animation.setInterpolator(new LinearInterpolator());
        findViewById(R.id.iv_loading).startAnimation(animation);
    }

    @Override
    public void show() {
        super.show();
        startRotateAnimation();
    }
}
