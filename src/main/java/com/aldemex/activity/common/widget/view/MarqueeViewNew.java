/*
 * A ViewFlipper that shows message briefs two per page and cycles through the pages. setData
 * rebuilds all children: an empty list gives one placeholder page, a single item gives a one-row
 * page, and longer lists are split into pairs that createPairView turns into pages. The
 * constructor loads the in and out animations through a pooled RxManager and applies them together
 * with a 3000 ms flip interval once both are loaded. Flipping runs only while more than one page
 * exists, and MessageClickListener sends a tap either to MsgCenterTypeActivity or to a route
 * resolved from the message.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.content.Intent;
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
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.model.response.MessageResponse;
import com.aldemex.activity.module.main.home.msg.newmsg.MsgCenterTypeActivity;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxManagerPool;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;

public class MarqueeViewNew extends ViewFlipper {
    /**
     * Pooled manager kept for the view's lifetime; MessageClickListener hands it to
     * RouteManager.navigate. setupAnimations uses its own separate manager and does not touch this
     * one.
     */
    public RxManager rxManager = RxManagerPool.getInstance().obtainManager();

    public MarqueeViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnimations(context);
    }

    /**
     * Builds one page for one or two items and returns null for null, empty or longer lists. With
     * a single item the second row and dot are made INVISIBLE rather than GONE, so the page keeps
     * the height of a two-row page.
     */
    public final View createPairView(List<MessageResponse.MessageItemData> data) {
        if (data == null || data.isEmpty() || data.size() > 2) {
            return null;
        }

        // Inflated with this as parent only for layout params and not attached here; setData adds
        // it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.announcement_marquee_item_new, this, false);
        TextView tv1 = (TextView) view.findViewById(R.id.content_tv1);
        TextView tv2 = (TextView) view.findViewById(R.id.content_tv2);
        View redDot1 = view.findViewById(R.id.red_dot1);
        View redDot2 = view.findViewById(R.id.red_dot2);
        MessageResponse.MessageItemData item = data.get(0);
        tv1.setText(item.brief);
        // Unread items show the red dot. Read ones hide it with INVISIBLE, so the text beside it
        // does not shift.
        redDot1.setVisibility(item.read_yet ? View.INVISIBLE : View.VISIBLE);
        updateTextColor(tv1, item.read_yet);

        if (data.size() > 1) {
            MessageResponse.MessageItemData item2 = data.get(1);
            tv2.setText(item2.brief);
            redDot2.setVisibility(item2.read_yet ? View.INVISIBLE : View.VISIBLE);
            updateTextColor(tv2, item2.read_yet);
        } else {
            tv2.setVisibility(View.INVISIBLE);
            redDot2.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Builds a one-row page: the second row and dot are GONE, so the page collapses to a single
     * line. data must be non-null.
     */
    public final View createSingleView(MessageResponse.MessageItemData data) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.announcement_marquee_item_new, this, false);
        TextView tv1 = (TextView) view.findViewById(R.id.content_tv1);
        TextView tv2 = (TextView) view.findViewById(R.id.content_tv2);
        View redDot1 = view.findViewById(R.id.red_dot1);
        View redDot2 = view.findViewById(R.id.red_dot2);
        tv1.setText(data.brief);
        redDot1.setVisibility(data.read_yet ? View.INVISIBLE : View.VISIBLE);
        updateTextColor(tv1, data.read_yet);

        tv2.setVisibility(View.GONE);
        redDot2.setVisibility(View.GONE);
        return view;
    }

    /**
     * Emits one Animation per subscription by calling AnimationUtils.loadAnimation. No scheduler
     * is set here, so the load runs on the subscribing thread.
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
        // zip waits for both loads and emits them together as [in, out], so onSuccess can apply
        // both at once.
        Observable<Animation[]> loadSequence = Observable.zip(
                loadAnimationAsync(context, R.anim.anim_marquee_in),
                loadAnimationAsync(context, R.anim.anim_marquee_out),
                new BiFunction<Animation, Animation, Animation[]>() {
                    @Override
                    public Animation[] apply(Animation animation, Animation animation2) throws Exception {
                        return new Animation[]{animation, animation2};
                    }
                });
        // A fresh pooled manager, separate from the field, which is handed back to the pool once
        // the animations are applied.
        RxManager rxManager = RxManagerPool.getInstance().obtainManager();
        rxManager.subscribe(
                loadSequence,
                new RxSubscriber<Animation[]>() {
                    @Override
                    public void onSuccess(Animation[] animations) {
                        // Both transitions take 1000 ms and a page change starts every 3000 ms, so
                        // each page rests for about 2000 ms between transitions.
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
     * Read items use text_secondary and unread ones use text_primary.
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
        // stopped, so the view stops cycling instead of crashing.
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


    /**
     * Replaces every page and then starts or stops flipping from the resulting page count. For
     * example, two items give one page, which stays still.
     */
    public void setData(List<MessageResponse.MessageItemData> data) {
        removeAllViews();
        if (data == null || data.isEmpty()) {
            // Placeholder shown as unread, with a fixed notice text and a route built from the
            // message-list path.
            MessageResponse.MessageItemData defaultData = new MessageResponse.MessageItemData();
            defaultData.read_yet = false;
            defaultData.brief = "目前暂无新的信息";
            defaultData.action_type = RouteUtil.buildRoute("/user/message/list");
            addView(createSingleView(defaultData));
        } else if (data.size() == 1) {
            addView(createSingleView(data.get(0)));
        } else {
            // An odd-length list is doubled in place, which also grows the caller's list, so every
            // page holds a pair. For example, A,B,C become A,B,C,A,B,C, giving the pages A+B, C+A
            // and B+C.
            if (data.size() % 2 > 0) data.addAll(data);
            for (int i = 0; i < data.size(); i = i + 2) {
                int postion = i + 1;
                List<MessageResponse.MessageItemData> pairData = postion >= data.size() ?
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

    /**
     * Inner click handler whose message and marqueeView the caller sets before use. A null
     * message, or one with notLogin false, opens MsgCenterTypeActivity. With notLogin true it
     * resolves a route from action_id and action_type and navigates with marqueeView.rxManager, so
     * marqueeView must be set in that case.
     */
    public class MessageClickListener implements View.OnClickListener {
        public MessageResponse.MessageItemData message;
        public MarqueeViewNew marqueeView;

        @Override
        public void onClick(View v) {
            if (message == null) {
                v.getContext().startActivity(new Intent(v.getContext(), MsgCenterTypeActivity.class));
            } else {
                if (message.notLogin) {
                    String resolved = RouteDispatch.resolveActionRoute(message.action_id, message.action_type);
                    RouteManager.navigate(v.getContext(), null, marqueeView.rxManager, resolved);
                } else {
                    v.getContext().startActivity(new Intent(v.getContext(), MsgCenterTypeActivity.class));
                }
            }
        }
    }
}
