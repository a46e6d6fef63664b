/*
 * View holder carrying the greeting animation, greeting text and container views that
 * SayHiClickListener and ChatClickListener read on click.
 */
package com.aldemex.activity.module.community.communityHeader;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public class SayHiViewHolder extends RecyclerView.ViewHolder {
    LottieAnimationView animationView;
    TextView sayHiText;
    LinearLayout container;


    protected SayHiViewHolder() {
        super(null);
    }
}
