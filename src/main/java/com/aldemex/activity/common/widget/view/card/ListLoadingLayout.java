/*
 * Vertical placeholder shown while a list loads: when inflated from XML it appends three looping
 * Lottie card animations after any children declared in the layout. The animations do not start on
 * their own; a caller runs startAnimations, and detaching the view from the window cancels them. A
 * 10dp padding on the top and sides, plus a 10dp bottom margin on each card, spaces the cards.
 */
package com.aldemex.activity.common.widget.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

/**
 *@description: 列表加载中的占位布局，显示三个Lottie加载动画
 */

public class ListLoadingLayout extends LinearLayout {
    /**
     * Only the XML-inflation constructor exists, so the loading views are added in onFinishInflate
     * rather than here.
     */
    public ListLoadingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaddingAndOrientation();
    }
    public final void initPaddingAndOrientation() {
        int itemGap = DisplayUtil.dp2px(getContext(), 10.0F);
        setPadding(itemGap, itemGap, itemGap, 0);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Each call appends three more views, so calling it twice gives six. Each view fills the
     * width, loops forever once played and sits on a rounded white background.
     */
    public final void addLoadingViews(){
        for (int i = 0; i < 3; i++) {
            LottieAnimationView animationView = new LottieAnimationView(getContext());
            animationView.setAnimation("card_loading_cards.json");
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.setBackgroundResource(R.drawable.bg_common_corner_white);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, DisplayUtil.dp2px(getContext(), 10.0F));
            addView(animationView, layoutParams);
        }
    }

    /**
     * Plays only LottieAnimationView children and leaves any other child untouched.
     */
    public void startAnimations(){
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if(childAt instanceof LottieAnimationView){
                ((LottieAnimationView)childAt).playAnimation();
            }
        }
    }

    public void stopAnimations(){
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if(childAt instanceof LottieAnimationView){
                ((LottieAnimationView)childAt).cancelAnimation();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimations();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        addLoadingViews();
    }
}
