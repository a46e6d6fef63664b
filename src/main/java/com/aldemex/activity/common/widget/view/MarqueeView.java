/*
 * Rotates announcement rows one at a time as a ViewFlipper, for a list of
 * HeadGroupResponse.AnnouncementData. The constructor loads the in and out animations through an
 * Rx pipeline, and its success callback applies them with fixed durations and a fixed interval.
 * setData rebuilds all rows with createItemView and wires each row's click to the single
 * itemClickListener. Flipping runs only when there is more than one row.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimatorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.response.HeadGroupResponse;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxManagerPool;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 跑马灯.
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Receives row clicks with a null AdapterView, the row view, the row's index as position and 0
     * as id.
     */
    public AdapterView.OnItemClickListener itemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnimations(context);
    }

    public final View createItemView(String key, String value, boolean showIcon) {
        // Inflated with attachToRoot false, so layout params come from this flipper but the caller
        // decides when to add the row.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.announcement_marquee_item, this, false);
        TextView keyTv = itemView.findViewById(R.id.title_tv);
        keyTv.setText(key);
        TextView valuTv = itemView.findViewById(R.id.content_tv);
        valuTv.setText(value);
        // Only the fallback row uses this: grey, centred text with an arrow icon at the end.
        if (showIcon) {
            valuTv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.V4_F2));
            valuTv.setGravity(Gravity.CENTER);
            valuTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_gray_arrow, 0);
        }
        return itemView;
    }

    public final Observable<Animation> loadAnimationObservable(Context context, @AnimatorRes int resId) {
        // Wraps one resource id and maps it to the loaded Animation, so the load happens when the
        // observable is subscribed.
        return Observable.just(resId).map(new Function<Integer, Animation>() {
            @Override
            public Animation apply(Integer integer) throws Exception {
                return AnimationUtils.loadAnimation(context, integer);
            }
        });
    }

    public final void setupAnimations(Context context) {
        // zip pairs the two loads into an array with the in animation at index 0 and the out
        // animation at index 1.
        Observable<Animation[]> animationObservable = Observable.zip(loadAnimationObservable(context, R.anim.anim_marquee_in),
                loadAnimationObservable(context, R.anim.anim_marquee_out), new BiFunction<Animation, Animation, Animation[]>() {
                    @Override
                    public Animation[] apply(Animation animation, Animation animation2) throws Exception {
                        return new Animation[]{animation, animation2};
                    }
                });
        // The manager comes from a shared pool and is returned to it only in onSuccess.
        final RxManager rxManager = RxManagerPool.getInstance().obtainManager();
        rxManager.subscribe(animationObservable, new RxSubscriber<Animation[]>() {
            @Override
            public void onSuccess(Animation[] animations) {
                // Each transition lasts 1000 ms within a 3000 ms flip interval, so a row stays
                // still for about 2000 ms between moves.
                animations[0].setDuration(1000L);
                animations[1].setDuration(1000L);
                setInAnimation(animations[0]);
                setOutAnimation(animations[1]);
                setFlipInterval(3000);
                RxManagerPool.getInstance().recycleManager(rxManager);
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // If the superclass's detach throws IllegalArgumentException, flipping is stopped instead
        // and the exception is not passed on.
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setData(List<HeadGroupResponse.AnnouncementData> announcementList) {
        // Clears all rows first, so each call replaces the previous data.
        removeAllViews();
        // A null or empty list shows one fallback row that reports position 0 when clicked.
        if (announcementList == null || announcementList.isEmpty()) {
            final View itemView = createItemView("物业公告", "查看往期公告~", true);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(null, itemView, 0, 0);
                    }
                }
            });
            addView(itemView);
        } else {
            for (int i = 0; i < announcementList.size(); i++) {
                // Final copy of i so each click listener reports its own row's position.
                final int index = i;
                // The row title goes to the key text and abstractX to the value text, without the
                // icon.
                final View itemView = createItemView(announcementList.get(i).title, announcementList.get(i).abstractX, false);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(null, itemView, index, 0);
                        }
                    }
                });
                addView(itemView);
            }
        }

        // A single row, including the fallback, does not flip; e.g. three announcements start
        // flipping, while one stops it.
        if (getChildCount() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }

    /**
     * Replaces any earlier listener. Rows read the field at click time, so it may be set before or
     * after setData.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
