/*
 * Hosts a Lottie animation inflated from a layout and picks its asset by a style constant. A
 * LottieManager wraps the animation view; init runs before any asset is loaded, and the start and
 * stop methods delegate to it.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.utils.LottieManager;

public class LoadingViewLottie extends RelativeLayout {

    public static final int STYLE_GREY = 2;
    public static final int STYLE_COLORFUL = 1;
    public static final int STYLE_WHITE = 3;

    private Context context;
    LottieAnimationView lottieView;
    LottieManager lottieManager;
    /**
     * The style constructor is the only one, so this view is built from code.
     */
    public LoadingViewLottie(Context context, int style) {
        super(context);
        this.context = context;
        initView(context,style);
    }

    private void initView(Context context, int style) {
        LayoutInflater.from(context).inflate(R.layout.view_loading_lottie, this, true);
        lottieView = (LottieAnimationView) findViewById(R.id.loading_lottie);
        lottieManager = new LottieManager(lottieView);
        lottieManager.init();
        // A style that matches none of the constants loads no asset until setLottieJson is called.
        switch (style){
            case STYLE_COLORFUL:
                setLottieJson("loading_colorful.json");
                break;
            case STYLE_GREY:
                setLottieJson("loading_grey.json");
                break;
            case STYLE_WHITE:
                setLottieJson("loading_white.json");
                break;
        }
    }

    public void setLottieJson(String jsonPath){
        // Callers can load a different asset by name after construction.
        lottieManager.loadAnimation(jsonPath);
    }

    public void startAnimation(){
        lottieManager.play();
    }

    public void stopAnimation(){
        lottieManager.stop();
    }
}
