/*
 * Shows a horizontal strip of emotion icons on a white rounded background and lets a finger slide
 * across it to pick one. setAdapter adds each Emotion's view hidden, animateItemsIn reveals them
 * one by one by animating their scale, and onLayout places every child from the item size, scale
 * and position values kept in each Emotion. A touch picks the item under the finger through
 * selectIndex, which vibrates and runs animateSelectedEmotion to enlarge it and shrink the rest
 * while onDraw paints labels. Lifting or cancelling schedules animateSelectionEnd, which restores
 * all sizes, calls SelectCallBack and clears touched and selectedIndex.
 */
package com.aldemex.activity.module.community.widget.Reaction;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

/**
 * description: 表情view
 */
public class ReactionEmotionView extends LinearLayout {

    /**
     * Fill paint for the rounded background; initPaint makes it anti-aliased white, and its stroke
     * width is added to every edge of backgroundRect in onDraw.
     */
    public Paint paint = new Paint();
    public RectF backgroundRect = new RectF();
    /**
     * 背景上下的padding
     */
    public int padding = DisplayUtil.dp2px(App.getInstance(), 8);
    /**
     * 放大的表情高度
     */
    public int expandedHeight = DisplayUtil.dp2px(App.getInstance(), 64f);
    public int expandedWidth = DisplayUtil.dp2px(App.getInstance(), 70f);

    /**
     * 缩小后的表情大小
     */
    public int collapsedHeight = DisplayUtil.dp2px(App.getInstance(), 28f);
    public int collapsedWidth = DisplayUtil.dp2px(App.getInstance(), 28f);
    /**
     * 表情默认间距的宽度
     */
    public int defaultSpacing = DisplayUtil.dp2px(App.getInstance(), 8f);
    /**
     * Starts at the 8dp default and may be replaced by the XML attribute in readAttributes;
     * onMeasure, onLayout, the touch hit test and label placement all read this value.
     */
    public int spacing = defaultSpacing;
    public int edgePadding = DisplayUtil.dp2px(App.getInstance(), 14f);
    /**
     * Normal, unselected item size, 36dp unless the XML overrides it; it is the start size when
     * items expand or collapse and the end size when they are restored.
     */
    public int itemWidth = DisplayUtil.dp2px(App.getInstance(), 36f), itemHeight = DisplayUtil.dp2px(App.getInstance(), 36f), itemColor, cornerRadius, textOffset, translateColor;
    /**
     * label的字体大小
     */
    public float textSize;
    /**
     * 整个view的高度
     */
    public int totalHeight;
    /**
     * 根据item个数测量的宽度
     */
    public int contentWidth;
    /**
     * 测量高度
     */
    public int measuredHeight;

    /**
     * -1 means nothing is selected; selectIndex sets it and the end animation resets it to -1
     * after the callback has run.
     */
    public int selectedIndex = -1;

    public EmotionAdapter adapter;
    public RectF shadowRect = new RectF();
    public RectF clipRect = new RectF();
    public Context context;
    /**
     * Obtained from the system in the constructor; selectIndex vibrates it for 50 ms each time the
     * selected item changes.
     */
    public Vibrator vibrator;
    /**
     * Created in the constructor, so delayed reveal and end-of-selection tasks run on the looper
     * of the thread that built the view.
     */
    public Handler handler;
    /**
     * item间距一半
     */
    public int halfSpacing = defaultSpacing / 2;

    /**
     * Called when the end animation finishes, and only if an item was selected.
     */
    public SelectCallBack selectCallBack;

    public int scrollOffset = 0;

    public EmotionDataObserver dataObserver;
    /**
     * 是否被点击了
     */
    public boolean touched = false;

    /**
     * 从上个item移动到下个的时候震动
     * @param index index
     */
    public final void selectIndex(int index) {
        // Repeated MOVE events over the same item return here, so vibration and the expand
        // animation run only when the finger enters a different item.
        if(selectedIndex == index) {
            return;
        }

        selectedIndex = index;
        vibrator.vibrate(50);
        animateSelectedEmotion(adapter);
    }

    /**
     * 一个个item的进入
     */
    public void animateItemsIn() {
        // Posted so the loop runs after pending layout work; each item i is revealed after i * 20
        // ms, so five items start at 0, 20, 40, 60 and 80 ms.
        post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    return;
                }
                for (int index = 0; index < adapter.getCount(); index++) {
                    showEmotionLater(adapter.getItem(index), index * 20);
                }
            }
        });
    }

    /**
     * Draws one item's label above its icon on a rounded background pill, placed from the item's
     * posX and posY set in onLayout and shifted right by spacing.
     */
    public final void drawEmotionLabel(Canvas canvas, Emotion emotion) {
        Paint textPaint = emotion.getStrokePaint();
        Paint textBgPaint = emotion.getFillPaint();
        String label = emotion.getLabel();
        float textLength = textPaint.measureText(label);
        View iconView = emotion.getView();
        Rect bounds = new Rect();
        RectF textBg = new RectF();
        textPaint.getTextBounds(label, 0, label.length(), bounds);

        int labelY = (int) emotion.posY - textOffset;
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Vertically centres the text around labelY using the font's top and bottom metrics, then
        // raises the baseline by a further 19dp.
        int baseline = labelY + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom - DisplayUtil.dp2px(context, 19);
        int center = (int) emotion.posX + iconView.getMeasuredWidth() / 2;
        int startX = center - bounds.width() / 2 + (int) textPaint.getStrokeWidth() + spacing;

        int rectStartX = startX - DisplayUtil.dp2px(context, 4);
        // The pill starts 4dp left of the text and 3dp above the baseline, plus the fill paint's
        // stroke width.
        int rectStartY = baseline - DisplayUtil.dp2px(context,3) + (int) textBgPaint.getStrokeWidth();

        float rectEndY;
        // An empty label gives zero text width, so the pill collapses to a zero-size rect and
        // nothing visible is drawn behind it.
        if (textLength == 0) {
            rectEndY = rectStartY;
        } else {
            rectEndY =  rectStartY + DisplayUtil.dp2px(context,3)*2 + fontMetricsInt.bottom + textBgPaint.getStrokeWidth();
        }

        float rectEndX;
        if (textLength == 0) {
            rectEndX = rectStartX;
        } else {
            rectEndX = (startX + textLength) + DisplayUtil.dp2px(context, 4);
        }

        textBg.set(rectStartX, rectStartY + fontMetricsInt.top, rectEndX, rectEndY);
        // A 50dp corner radius is larger than the pill's half height, so its ends are fully round.
        canvas.drawRoundRect(textBg, DisplayUtil.dp2px(context, 50), DisplayUtil.dp2px(context, 50), textBgPaint);
        canvas.drawText(label, center + spacing, baseline, textPaint);
    }

    /**
     * 延时显示每个item，形成一个个弹出的效果
     * @param emotion Emotion
     * @param delay 延时的时间
     */
    public final void showEmotionLater(final Emotion emotion, long delay) {
        // On each frame the item's scale runs from its full distance to the view's bottom down to
        // 0, so it slides up into place: with totalHeight 300 and posY 150 the scale goes 150, 75
        // mid-way, then 0.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator floatAnimator = ValueAnimator.ofFloat(1, 0);
                floatAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        emotion.scale = (int) ((getTotalHeight(ReactionEmotionView.this) - (int) emotion.posY) * (Float) animation.getAnimatedValue());
                        // The view stays INVISIBLE from addEmotionViews until its first animation
                        // frame, which keeps items hidden until their delay has passed.
                        if (emotion.getView().getVisibility() == INVISIBLE) {
                            emotion.getView().setVisibility(VISIBLE);
                        }
                        // Scale is applied only in onLayout, so each frame needs a new layout pass
                        // for the item to move.
                        requestLayout();
                    }
                });
                floatAnimator.setDuration(300);
                floatAnimator.start();
            }
        }, delay);
    }

    /**
     * 外面的高度
     */
    public int getOuterHeight() {
        // With totalHeight set in onMeasure as 3 * measuredHeight + 2 * padding, this equals 2 *
        // measuredHeight + 2 * padding.
        return totalHeight - measuredHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background moves by the first item's scale, so it slides up together with the first
        // icon during the reveal animation; item 0 is read whenever an adapter is set.
        int firstEmotionScale = 0;
        if (adapter != null) {
            firstEmotionScale = (int) adapter.getItem(0).scale;
        }

        // The bar starts at the vertical middle of the view plus padding and is measuredHeight
        // tall, leaving the upper part of the view free for expanded icons and labels.
        backgroundRect.set(
                0 + paint.getStrokeWidth(),
                padding + totalHeight / 2 + paint.getStrokeWidth() + firstEmotionScale,
                contentWidth + paint.getStrokeWidth(),
                measuredHeight + totalHeight / 2 + paint.getStrokeWidth() + padding + firstEmotionScale
        );
        // Because of operator precedence, padding * 2 / 2 equals padding; the radius is the bar
        // height plus stroke plus padding, which rounds the ends fully.
        canvas.drawRoundRect(backgroundRect, measuredHeight + paint.getStrokeWidth() + padding * 2 / 2, measuredHeight + paint.getStrokeWidth() + padding * 2 / 2, paint);

        // Labels are painted only while a touch is active; touched is cleared only when the end
        // animation finishes.
        if (touched && adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                drawEmotionLabel(canvas, adapter.getItem(i));
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // LinearLayout positions the children first, and the loop below then overwrites every
        // child's bounds.
        super.onLayout(changed, l, t, r, b);
        int offset = DisplayUtil.dp2px(context, 14);
        if (adapter == null) {
            return;
        }

        // Children are laid out left to right from a 14dp start. getPositionX() raises the top
        // edge, getPositionY() widens the slot and pushes later items right, and scale moves the
        // whole item down. With 36dp items, 8dp spacing and no extra width, the second item starts
        // at 58dp.
        for (int i = 0; i < adapter.getCount(); i++) {
            Emotion emotion = adapter.getItem(i);
            View view = emotion.getView();
            emotion.refreshImage();
            // posX and posY are stored for the touch hit test and label drawing, so they always
            // match the last layout.
            emotion.posX = offset;
            emotion.posY = totalHeight / 2 + padding - emotion.getPositionX();
            view.layout(
                    offset,
                    totalHeight / 2 - emotion.getPositionX() + padding + (int) emotion.scale,
                    offset + itemWidth + emotion.getPositionY(),
                    totalHeight / 2 + padding + itemHeight + (int) emotion.scale
            );
            offset += itemWidth + spacing + emotion.getPositionY();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height given by the parent becomes the bar height, and the view asks for three times
        // that plus both paddings: with 48 px and 24 px padding, totalHeight is 48 * 3 + 48 = 192.
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        totalHeight = measuredHeight * 3 + padding * 2;
        int itemSize = adapter == null ? 0 : adapter.getCount();
        // Width grows with the item count: each item takes itemWidth plus spacing, with 14dp on each
        // side. It uses spacing, so a custom spacing attribute widens the view to match the
        // layout. With no adapter, it collapses to the two 28dp edges.
        contentWidth = itemSize * (itemWidth) + itemSize * spacing + DisplayUtil.dp2px(context, 14) * 2;

        // Every child is measured at exactly the normal item size; their real bounds come from
        // onLayout.
        for (int i = 0; i < getChildCount(); i++) {
            int childWidth = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
            int childHeight = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
            measureChild(getChildAt(i), childWidth, childHeight);
        }

        // The width and height specs from the parent are not honoured beyond reading the height;
        // the view always reports contentWidth by totalHeight.
        setMeasuredDimension(contentWidth, totalHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for DOWN keeps the MOVE, UP and CANCEL events of the same gesture coming
        // to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touched = true;

                if (adapter == null) {
                    return true;
                }
                for (int i = 0; i < adapter.getCount(); i++) {
                    // An item's hit range runs from its posX across its width, spacing and extra
                    // width, up to the next item's posX; a shared edge matches the earlier item
                    // because of the break. Touches outside every range keep the current
                    // selection.
                    if(event.getX() >= adapter.getItem(i).posX && event.getX() <= (adapter.getItem(i).posX  + itemWidth + spacing + adapter.getItem(i).getPositionY())) {
                        selectIndex(i);
                        break;
                    }
                }

                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL is handled like ACTION_UP, so an interrupted gesture also
                // schedules the selection ending.
                if (touched) {
                    scheduleSelectionEnd();
                }
                return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     *  动画结束
     */
    public final void scheduleSelectionEnd() {
        // Waits 200 ms before the end animation, then checks the adapter again because it may have
        // changed during the wait.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    return;
                }

                finishSelectionFor(ReactionEmotionView.this, adapter);
            }
        }, 200);
    }

    /**
     * 结束的动画
     * @param emotions EmotionAdapter
     */
    public final void animateSelectionEnd(final EmotionAdapter emotions) {
        // Over 200 ms every label shrinks from its full size, kept in the adapter's spacing value,
        // to 0; labels already at 0 are left alone.
        ValueAnimator floatAnimator = ValueAnimator.ofFloat(0, 1f);
        floatAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (int i = 0; i < emotions.getCount(); i++) {
                    if (emotions.getStrokePaint(i).getTextSize() != 0) {
                        emotions.setTextSize(i, (emotions.getSpacing(i) * (1 - (Float) animation.getAnimatedValue())));
                    }

                    // The selected item shrinks from the expanded size back to normal, while every
                    // other item grows from the collapsed size back to normal.
                    if (i == selectedIndex) {
                        shrinkEmotionFor(ReactionEmotionView.this, emotions.getItem(i), (Float) animation.getAnimatedValue());
                    } else {
                        restoreEmotionFor(ReactionEmotionView.this, emotions.getItem(i), (Float) animation.getAnimatedValue());
                    }
                }
            }
        });

        floatAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback gets the index and Emotion before the state is reset; touched and
                // selectedIndex are cleared only when the animation ends, so labels keep drawing
                // until then.
                if (selectCallBack != null && selectedIndex > -1) {
                    selectCallBack.onEmotionSelected(selectedIndex, adapter.getItem(selectedIndex));
                }
                touched = false;
                selectedIndex = -1;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        floatAnimator.setDuration(200);
        floatAnimator.start();
    }

    /**
     * 触摸后恢复的动画
     * @param toShrink Emotion
     * @param offset float
     */
    public final void shrinkEmotion(Emotion toShrink, float offset) {
        View view = toShrink.getView();
        LinearLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();

        // offset 0 gives the expanded size and 1 the normal size: with 70dp expanded and 36dp
        // normal widths, offset 0.5 removes 17dp and leaves 53dp.
        int scaleW = (int) ((expandedWidth - itemWidth) * offset);
        int scaleH = (int) ((expandedHeight - itemHeight) * offset);

        params.width = (expandedWidth - scaleW);
        params.height = (expandedHeight - scaleH);
        toShrink.updatePositionY(scaleW, false);
        toShrink.updatePositionX(scaleH, false);
        toShrink.setCurrentHeight(params.width);
        toShrink.setCurrentWidth(params.height);
        view.setLayoutParams(params);
    }

    /**
     * Any data change or invalidation only triggers a new measure and layout; child views are
     * added only in setAdapter.
     */
    public class EmotionDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            requestLayout();
        }
    }
    /**
     * The adapter must be non-null, since the observer is registered on it directly. The old
     * adapter's observer and views are removed first, so item views are never added twice.
     */
    public void setAdapter(EmotionAdapter adapter) {
        if(this.adapter != null) {
            this.adapter.unregisterObserver(dataObserver);
            dataObserver = null;
            removeAllViews();
        }
        this.adapter = adapter;
        dataObserver = new EmotionDataObserver();
        this.adapter.registerObserver(dataObserver);
        addEmotionViews(this.adapter);
        // Fires the new observer, which requests a layout so the new items are measured and
        // placed.
        this.adapter.notifyDataSetChanged();
    }

    public void setOnSelectListener(SelectCallBack callBack) {
        selectCallBack = callBack;
    }

    /**
     * 恢复view
     * @param emotion Emotion
     * @param value float
     */
    public final void restoreEmotion(Emotion emotion, float value) {
        View view = emotion.getView();
        LinearLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
        // value 0 gives the collapsed size and 1 the normal size: with 28dp collapsed and 36dp
        // normal, 0.5 gives 32dp.
        int wh = (int) ((itemWidth - collapsedWidth) * value);
        int hw = (int) ((itemHeight - collapsedHeight) * value);
        params.width = collapsedWidth + wh;
        params.height = collapsedHeight + hw;

        emotion.setCurrentHeight(params.width);
        emotion.setCurrentWidth(params.height);
        emotion.updatePositionY(wh, false);
        emotion.updatePositionX(hw, false);
        view.setLayoutParams(params);
    }

    /**
     * 递增的动画，放大缩小
     * @param toInterpolate Emotion
     * @param startWidth int
     * @param startHeight int
     * @param endWidth int
     * @param endHeight int
     * @param offset float
     */
    public final void interpolateEmotion(Emotion toInterpolate, int startWidth, int startHeight, int endWidth, int endHeight, float offset) {
        View view = toInterpolate.getView();
        LinearLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
        // The full size change is stored in the container sizes as an absolute value before being
        // scaled by offset. Going from 36dp to 70dp wide at offset 0.5 gives 53dp; collapsing from
        // 36dp to 28dp gives a change of -8, stored as 8, and 32dp at the midpoint.
        int diffHeight = endWidth - startWidth;
        int diffWidth = endHeight - startHeight;
        toInterpolate.setContainerHeight(Math.abs(diffHeight));
        toInterpolate.setContainerWidth(Math.abs(diffWidth));
        diffHeight = (int) (diffHeight * offset);
        diffWidth = (int) (diffWidth * offset);
        params.width = (startWidth + diffHeight);
        params.height = (startHeight + diffWidth);
        toInterpolate.setCurrentHeight(params.width);
        toInterpolate.setCurrentWidth(params.height);
        toInterpolate.updatePositionY(diffHeight, true);
        toInterpolate.updatePositionX(diffWidth, true);
        view.setLayoutParams(params);
    }

    /**
     * 添加表情view
     * @param emotions  EmotionAdapter
     */
    public final void addEmotionViews(EmotionAdapter emotions) {
        // Each item starts at the normal size, with its full label size taken from textSize and
        // its label colours from the XML attributes. Views stay INVISIBLE until showEmotionLater
        // reveals them.
        for (int i = 0; i < emotions.getCount(); i++) {
            emotions.setCurrentHeight(i, itemWidth);
            emotions.setCurrentWidth(i, itemHeight);
            emotions.setSpacing(i, textSize);
            emotions.setStrokeColor(i, context, itemColor);
            emotions.setFillColor(i, context, translateColor);
            addView(emotions.getView(i));
            emotions.getView(i).setVisibility(INVISIBLE);
        }
    }

    /**
     * 弹出表情的动画
     * @param emotions EmotionAdapter
     */
    public final void animateSelectedEmotion(final EmotionAdapter emotions) {
        // Over 200 ms the selected item's label grows from 0 to full size while it expands from
        // normal to expanded size; every other item loses its label and shrinks to the collapsed
        // size.
        ValueAnimator floatAnimator = ValueAnimator.ofFloat(0, 1f);
        floatAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (int i = 0; i < emotions.getCount(); i++) {
                    if (i == selectedIndex) {
                        emotions.setTextSize(i, (emotions.getSpacing(i) * (Float) animation.getAnimatedValue()));
                        interpolateEmotionFor(ReactionEmotionView.this, emotions.getItem(i), itemWidth, itemHeight, expandedWidth, expandedHeight, (Float) animation.getAnimatedValue());
                    } else {
                        if (emotions.getStrokePaint(i).getTextSize() != 0) {
                            emotions.setTextSize(i, (emotions.getSpacing(i) * (1 - (Float) animation.getAnimatedValue())));
                        }
                        interpolateEmotionFor(ReactionEmotionView.this, emotions.getItem(i), itemWidth, itemHeight, collapsedWidth, collapsedHeight, (Float) animation.getAnimatedValue());
                    }
                }
            }
        });
        floatAnimator.setDuration(200);
        floatAnimator.start();
    }

    /**
     * 设置画笔属性
     */
    public final void initPaint() {
        paint.setAntiAlias(true); //抗锯齿
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public ReactionEmotionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReactionEmotionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The Handler is created before the attributes are read; the vibrator is fetched last, and
        // selectIndex needs it non-null.
        handler = new Handler();
        readAttributes(context, attrs);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 读取xml信息
     * @param context Context
     * @param attrs AttributeSet
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        // The stored context is the one later used for the dp conversions in drawing, layout and
        // measuring.
        this.context = context;
        // Each dimension and colour falls back to the field's default or to the given value when
        // the attribute is absent.
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.b3);
        itemWidth = styled.getDimensionPixelSize(5, itemWidth);
        itemHeight = styled.getDimensionPixelSize(4, itemHeight);
        collapsedWidth = styled.getDimensionPixelSize(9, collapsedWidth);
        collapsedHeight = styled.getDimensionPixelSize(8, collapsedHeight);
        expandedHeight = styled.getDimensionPixelSize(1, expandedHeight);
        expandedWidth = styled.getDimensionPixelSize(2, expandedWidth);
        spacing = styled.getDimensionPixelSize(6, spacing);
        // The default here is a colour resolved from its resource id.
        itemColor = styled.getColor(10, context.getResources().getColor(R.color.white));
        textSize = styled.getDimension(11, DisplayUtil.dp2px(context, 10));
        translateColor = styled.getColor(0, context.getResources().getColor(R.color.translate));

        cornerRadius = styled.getDimensionPixelSize(3, DisplayUtil.dp2px(context, 50));
        textOffset = styled.getDimensionPixelOffset(7, DisplayUtil.dp2px(context, 10));
        styled.recycle();
        // LinearLayout skips onDraw by default, so setWillNotDraw(false) is needed for the
        // background and labels to appear.
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        initPaint();
    }


    /**
     * Static accessors and forwarders over the fields and methods; the anonymous animator and
     * runnable classes call through them to reach this view.
     */
    public static SelectCallBack getSelectCallBack(ReactionEmotionView reactionEmotionView) {
        return reactionEmotionView.selectCallBack;
    }

    public static int getItemHeight(ReactionEmotionView reactionEmotionView) {
        return reactionEmotionView.itemHeight;
    }

    public static int getItemWidth(ReactionEmotionView reactionEmotionView) {
        return reactionEmotionView.itemWidth;
    }

    public static EmotionAdapter getAdapter(ReactionEmotionView reactionEmotionView) {
        return reactionEmotionView.adapter;
    }

    public static int getExpandedHeight(ReactionEmotionView reactionEmotionView) {
        return reactionEmotionView.expandedHeight;
    }

    public static int getExpandedWidth(ReactionEmotionView reactionEmotionView) {
        return reactionEmotionView.expandedWidth;
    }

    public static int getCollapsedHeight(ReactionEmotionView reactionEmotionView) {
        return reactionEmotionView.collapsedHeight;
    }

    public static int getCollapsedWidth(ReactionEmotionView reactionEmotionView) {
        return reactionEmotionView.collapsedWidth;
    }

    public static int getTotalHeight(ReactionEmotionView reactionEmotionView) {
        return reactionEmotionView.totalHeight;
    }

    public static int getSelectedIndex(ReactionEmotionView reactionEmotionView) {
        return reactionEmotionView.selectedIndex;
    }

    public static void setTouched(ReactionEmotionView reactionEmotionView, boolean touched) {
        reactionEmotionView.touched = touched;
    }

    public static void setSelectedIndex(ReactionEmotionView reactionEmotionView, int selectedIndex) {
        reactionEmotionView.selectedIndex = selectedIndex;
    }

    public static void finishSelectionFor(ReactionEmotionView reactionEmotionView, EmotionAdapter adapter) {
        reactionEmotionView.animateSelectionEnd(adapter);
    }


    public static void shrinkEmotionFor(ReactionEmotionView reactionEmotionView, Emotion emotion, float offset) {
        reactionEmotionView.shrinkEmotion(emotion, offset);
    }

    public static void restoreEmotionFor(ReactionEmotionView reactionEmotionView, Emotion emotion, float col) {
        reactionEmotionView.restoreEmotion(emotion, col);
    }

    public static void interpolateEmotionFor(ReactionEmotionView reactionEmotionView, Emotion emotion, int startWidth, int startHeight, int endWidth, int endHeight, float col) {
        reactionEmotionView.interpolateEmotion(emotion,startWidth,startHeight,endWidth,endHeight, col);
    }

    public static void showEmotionLaterFor(ReactionEmotionView reactionEmotionView, Emotion emotion, long delay) {
        reactionEmotionView.showEmotionLater(emotion,delay);
    }

    /**
     * Receives the index of the chosen item and its Emotion once the end animation has finished.
     */
    public interface SelectCallBack {
        void onEmotionSelected(int id, Emotion emotion);
    }


}
