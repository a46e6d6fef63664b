/*
 * Shows a five-star rating as Lottie animations inflated from view_rating_star_lottie, with a
 * firework view that plays only when all five stars are chosen. Tapping star N stores N, tells the
 * listener through applyRating, and replays the first N stars in order, while showRating draws a
 * rating from code with or without animation. Every draw first calls resetViews, which cancels
 * running animators, zeroes all progress and empties activeViews, so collectActiveViews can
 * rebuild the list that playAnimations staggers. Each view is driven by its own ValueAnimator,
 * kept in runningAnimators so the next reset can stop it.
 */
package com.aldemex.activity.common.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评分 5 stars
 */
public class RatingStarLottie extends RelativeLayout {
    LottieAnimationView fireWork;
    LottieAnimationView star1, star2, star3, star4, star5;

    /**
     * Total stagger budget in ms, split evenly between the animated views by playAnimations.
     */
    private int               animationDuration = 240;
    private OnRatingStarLottieChangeListener changeListener;
    private boolean           ratingEnabled     = true;

    /**
     * Ordered star1 to star5 with fireWork at index 5; collectActiveViews and showRating index
     * into it by position, so a count above 6 runs past its end.
     */
    List<LottieAnimationView> starViews         = new ArrayList<>();
    /**
     * Reused by every draw: resetViews clears it and collectActiveViews appends to it, so a reset
     * must come first or views would be listed twice.
     */
    List<LottieAnimationView> activeViews       = new ArrayList<>();
    /**
     * Every animator started by playStarAnimation, so resetViews can cancel ones still running or
     * still waiting out their start delay.
     */
    private final List<ValueAnimator> runningAnimators = new ArrayList<>();
    /**
     * Rating set by a click or by playAnimations; returned by getNumStars.
     */
    private int               numStars;

    public RatingStarLottie(Context context) {
        super(context);
        initView(context);
    }

    public RatingStarLottie(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context)
                      .inflate(R.layout.view_rating_star_lottie, this, true);

        fireWork = (LottieAnimationView) findViewById(R.id.lottie_fire_work);
        star1 = (LottieAnimationView) findViewById(R.id.lottie_star1);
        star2 = (LottieAnimationView) findViewById(R.id.lottie_star2);
        star3 = (LottieAnimationView) findViewById(R.id.lottie_star3);
        star4 = (LottieAnimationView) findViewById(R.id.lottie_star4);
        star5 = (LottieAnimationView) findViewById(R.id.lottie_star5);

        starViews.add(star1);
        starViews.add(star2);
        starViews.add(star3);
        starViews.add(star4);
        starViews.add(star5);
        starViews.add(fireWork);

        // Starts blank, with progress 0 on every view before any rating is drawn.
        resetViews();

        star1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numStars = 1;
                applyRating(numStars);
            }
        });
        star2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numStars = 2;
                applyRating(numStars);
            }
        });
        star3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numStars = 3;
                applyRating(numStars);
            }
        });
        star4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numStars = 4;
                applyRating(numStars);
            }
        });
        star5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numStars = 5;
                applyRating(numStars);
            }
        });
    }

    /**
     * The click handler has already stored numStars before this runs, even when ratingEnabled is
     * false and nothing is redrawn; when enabled the listener hears first, then the stars replay.
     */
    private void applyRating(int numStars) {
        if (ratingEnabled) {
            if (changeListener != null) {
                changeListener.onRatingChanged(numStars);
            }
            resetViews();
            collectActiveViews(numStars);
            playAnimations(activeViews);
        }
    }

    /**
     * Appends the first numStars entries of starViews and, on reaching the fifth star (i == 4),
     * the firework too: 3 gives star1 to star3, 5 gives six views ending with fireWork, and zero
     * or less adds nothing.
     */
    private List<LottieAnimationView> collectActiveViews(int numStars) {
        for (int i = 0; i < numStars; i++) {
            activeViews.add(starViews.get(i));
            if (i == 4) {
                activeViews.add(fireWork);
            }
        }
        return activeViews;
    }

    private void resetViews() {
        // Animators are cancelled before progress is zeroed so no pending update writes a nonzero
        // progress back afterwards.
        for (ValueAnimator animator : runningAnimators) {
            animator.cancel();
        }
        runningAnimators.clear();
        star1.setProgress(0);
        star2.setProgress(0);
        star3.setProgress(0);
        star4.setProgress(0);
        star5.setProgress(0);
        fireWork.setProgress(0);

        star1.cancelAnimation();
        star2.cancelAnimation();
        star3.cancelAnimation();
        star4.cancelAnimation();
        star5.cancelAnimation();
        fireWork.cancelAnimation();

        activeViews.clear();
    }

    public int getNumStars() {
        return numStars;
    }

    /**
     * Draws a rating from code; unlike a click it neither checks ratingEnabled nor notifies the
     * listener.
     */
    public void showRating(int numStars, boolean animation) {
        resetViews();
        if (animation) {
            collectActiveViews(numStars);
            playAnimations(activeViews);
        } else {
            // Without animation the first numStars views jump straight to full progress and
            // numStars is left as it was.
            for (int i = 0; i < numStars; i++) {
                starViews.get(i).setProgress(1);
            }
        }
    }

    public void setRatingStarLottieEnable(boolean enable) {
        ratingEnabled = enable;
    }

    private void playAnimations(List<LottieAnimationView> views) {
        // Overwrites numStars with the number of animated stars; the firework is not counted.
        numStars = views.contains(fireWork) ? views.size() - 1 : views.size();
        long delay = 0;
        for (int i = 0; i < views.size(); i++) {
            boolean isFireWork = false;
            // Index 5 exists only in a five-star list, where it holds fireWork.
            if (i == 5) {
                isFireWork = true;
            }
            playStarAnimation(views.get(i), delay, isFireWork);
            // Integer division splits the 240 ms budget: six views step by 40 ms (0, 40, up to
            // 200), three views by 80 ms (0, 80, 160).
            delay += animationDuration / views.size();
        }
    }

    private void playStarAnimation(
        final LottieAnimationView view,
        long delay,
        boolean isFireWorkAnim) {

        view.enableMergePathsForKitKatAndAbove(true);
        final ValueAnimator valueAnimator =
            ValueAnimator.ofFloat(0, 1);
        // Fireworks run 1000 ms and stars 650 ms, so with at most 200 ms of stagger the stars
        // overlap one another.
        if (isFireWorkAnim) {
            valueAnimator.setDuration(1000);
        } else {
            valueAnimator.setDuration(650);
        }
        valueAnimator.setStartDelay(delay);
        valueAnimator.addUpdateListener(
            new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Progress follows the animator's 0 to 1 value, read back by parsing its
                    // string form.
                    view.setProgress(
                        Float.parseFloat(
                            valueAnimator.getAnimatedValue()
                                         .toString()));
                }
            });
        // Registered before start so a reset can cancel it even during its start delay.
        runningAnimators.add(valueAnimator);
        valueAnimator.start();
    }

    public void setOnRatingStarLottieChangeListener(
        OnRatingStarLottieChangeListener listener) {
        changeListener = listener;
    }

    public interface OnRatingStarLottieChangeListener {
        void onRatingChanged(int rating);
    }
}
