/*
 * Hosts a looping Lottie animation that fills this layout and chooses one of three asset names
 * from the type given to the constructor. startLoading and stopLoading forward to play() and
 * cancel() on a LottieManager built around that animation view.
 */
package com.aldemex.libvanke.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.LottieManager;

/**
 * 加载中的 lottie 动画：type 1 彩色、2 灰色、3 白色（assets 中的 loading_*.json）
 */
public class LoadingViewLottie extends RelativeLayout {

    private final LottieAnimationView animationView;
    private final LottieManager lottieManager;

    public LoadingViewLottie(Context context, int type) {
        super(context);
        animationView = new LottieAnimationView(context);
        // A repeat count of -1 makes the animation loop without end.
        animationView.setRepeatCount(-1);
        // 动画文件缺失时只记日志，不让加载框把页面带崩
        animationView.setFailureListener(t -> Logger.logThrowable("lottie", t));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(animationView, params);
        // The manager wraps the view after it is added, and the asset name is set through the
        // manager rather than on the view.
        lottieManager = new LottieManager(animationView);
        switch (type) {
            case 1:
                lottieManager.setAnimationName("loading_colorful.json");
                break;
            case 2:
                lottieManager.setAnimationName("loading_grey.json");
                break;
            case 3:
                lottieManager.setAnimationName("loading_white.json");
                break;
            // Any other type leaves the animation name unset.
            default:
                break;
        }
    }

    public void startLoading() {
        lottieManager.play();
    }

    public void stopLoading() {
        lottieManager.cancel();
    }
}
