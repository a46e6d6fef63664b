/*
 * A ViewFlipper that pages through TypeMsgItem briefs, two per page. setData builds the pages from
 * a list, falls back to a placeholder page only when the flipper has nothing to show, and starts
 * flipping only when there are at least two pages. The constructor loads the in and out animations
 * through a pooled RxManager and applies them with fixed durations and a fixed flip interval. An
 * exception while filling a page is printed, and the partly filled page is still returned.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimatorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.module.main.home.msg.newmsg.TypeMsgItem;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxManagerPool;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;

public class MarqueeViewNewV2 extends ViewFlipper {

    public MarqueeViewNewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnimations(context);
    }

    /**
     * Returns null for null, empty or lists longer than two. With one item the second row and dot
     * become INVISIBLE, so the page keeps a two-row height.
     */
    public final View createPairView(List<TypeMsgItem> data) {
        if (data == null || data.isEmpty() || data.size() > 2) {
            return null;
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.announcement_marquee_item_new, this, false);
        // Any exception while filling the rows is printed and the view is returned as far as it
        // got, so one bad item does not stop the page list from being built.
        try{
            TextView tv1 = view.findViewById(R.id.content_tv1);
            TextView tv2 = view.findViewById(R.id.content_tv2);
            View redDot1 = view.findViewById(R.id.red_dot1);
            View redDot2 = view.findViewById(R.id.red_dot2);
            TypeMsgItem item = data.get(0);
            tv1.setText(item.getBrief());
            // Unread items show the red dot. Read ones use INVISIBLE so the text does not move.
            redDot1.setVisibility(item.getReadYet() ? View.INVISIBLE : View.VISIBLE);
            updateTextColor(tv1, item.getReadYet());

            if (data.size() > 1) {
                TypeMsgItem item2 = data.get(1);
                tv2.setText(item2.getBrief());
                redDot2.setVisibility(item2.getReadYet() ? View.INVISIBLE : View.VISIBLE);
                updateTextColor(tv2, item2.getReadYet());
            } else {
                tv2.setVisibility(View.INVISIBLE);
                redDot2.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    /**
     * One-row page: the second row and dot are GONE, collapsing it to a single line. A null data
     * throws inside the try and yields an unfilled view.
     */
    public final View createSingleView(TypeMsgItem data) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.announcement_marquee_item_new, this, false);
        try{
            TextView tv1 = (TextView) view.findViewById(R.id.content_tv1);
            TextView tv2 = (TextView) view.findViewById(R.id.content_tv2);
            View redDot1 = view.findViewById(R.id.red_dot1);
            View redDot2 = view.findViewById(R.id.red_dot2);
            tv1.setText(data.getBrief());
            redDot1.setVisibility(data.getReadYet() ? View.INVISIBLE : View.VISIBLE);
            updateTextColor(tv1, data.getReadYet());

            tv2.setVisibility(View.GONE);
            redDot2.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Emits one Animation per subscription via AnimationUtils.loadAnimation. No scheduler is
     * chosen here.
     */
    public final Observable<Animation> loadAnimationAsync(final Context context, final @AnimatorRes int anim) {
        return Observable.just(anim)
                .map(new Function<Integer, Animation>() {
                    @Override
                    public Animation apply(Integer integer) throws Exception {
                        return AnimationUtils.loadAnimation(context, integer);
                    }
                });
    }

    public final void setupAnimations(Context context) {
        // zip emits both animations together as [in, out] only after each has loaded.
        Observable<Animation[]> loadSequence = Observable.zip(
                loadAnimationAsync(context, R.anim.anim_marquee_in),
                loadAnimationAsync(context, R.anim.anim_marquee_out),
                new BiFunction<Animation, Animation, Animation[]>() {
                    @Override
                    public Animation[] apply(Animation animation, Animation animation2) throws Exception {
                        return new Animation[]{animation, animation2};
                    }
                });
        // A separate pooled manager, returned to the pool after the animations are applied.
        RxManager rxManager = RxManagerPool.getInstance().obtainManager();
        rxManager.subscribe(
                loadSequence,
                new RxSubscriber<Animation[]>() {
                    @Override
                    public void onSuccess(Animation[] animations) {
                        // Transitions take 1000 ms and flips start every 3000 ms, leaving each
                        // page still for about 2000 ms.
                        animations[0].setDuration(1000);
                        animations[1].setDuration(1000);
                        setInAnimation(animations[0]);
                        setOutAnimation(animations[1]);
                        setFlipInterval(3000);
                        RxManagerPool.getInstance().recycleManager(rxManager);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                }
        );
    }

    /**
     * Read text uses text_secondary and unread text uses text_primary.
     */
    public final void updateTextColor(TextView text, boolean read_yet) {
        text.setTextColor(ContextCompat.getColor(getContext(), read_yet ? R.color.text_secondary : R.color.text_primary));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // An IllegalArgumentException from the parent's detach is swallowed and flipping is
        // stopped instead.
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException ex) {
            stopFlipping();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }


    public void setData(List<TypeMsgItem> data) {
        // Empty input never replaces existing pages. If children exist and data is null or empty,
        // the current pages and flipping state stay as they are, so the placeholder appears only
        // on an empty flipper.
        if(getChildCount() > 0 && (data==null || data.isEmpty())){
            return;
        }
        removeAllViews();
        if (data == null || data.isEmpty()) {
            TypeMsgItem defaultData = new TypeMsgItem();
            defaultData.setReadYet(false);
            defaultData.setBrief("目前暂无新的信息");
            defaultData.setActionType(RouteUtil.buildRoute("/user/message/list"));
            addView(createSingleView(defaultData));
        } else if (data.size() == 1) {
            addView(createSingleView(data.get(0)));
        } else {
            // Odd lists are doubled in place, which grows the caller's list, so every page is a
            // pair. For example, five items A to E become ten, giving the pages A+B, C+D, E+A, B+C
            // and D+E.
            if (data.size() % 2 > 0) data.addAll(data);
            for (int i = 0; i < data.size(); i = i + 2) {
                int postion = i + 1;
                List<TypeMsgItem> pairData = postion >= data.size() ?
                        Arrays.asList(data.get(i)) : Arrays.asList(data.get(i), data.get(postion));
                addView(createPairView(pairData));
            }
        }

        // A single page has nothing to flip to, so flipping runs only with two or more pages.
        if (getChildCount() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }
}
