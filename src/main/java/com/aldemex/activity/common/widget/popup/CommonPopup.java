/*
 * Shows an abstract popup whose layout id comes from getLayoutId, drawn on a rounded speech-bubble
 * background with an arrow pointing at a target view. Builder is the usual way to get one: it
 * makes an anonymous subclass returning the builder's layout id, attaches a CommonPopupHelper, and
 * returns the result of apply(). The helper lets setVisible, setText and setViewClickListener
 * reach views in the content by id. showAtView handles a first, unmeasured show by displaying the
 * content invisibly, then dismissing and re-showing after a delayed post. showWithArrow then
 * computes the position and paints the bubble path into a bitmap used as the content background.
 */
package com.aldemex.activity.common.widget.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.AppUtils;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.view.popup.BasePopup;

abstract public class CommonPopup extends BasePopup<CommonPopup> {

    public Context context;
    /**
     * Popup width in pixels or a LayoutParams constant. MATCH_PARENT is replaced in the
     * constructor, and WRAP_CONTENT is passed through to setContentView.
     */
    public int width;
    public int height;
    /**
     * A color resource id, resolved with ContextCompat.getColor only when the bubble bitmap is
     * painted.
     */
    public int backgroundColor;
    /**
     * Chooses which side of the target the bubble and its arrow go on; see showWithArrow.
     */
    public Direction direction;
    /**
     * Used as the corner radius of the bubble's rounded corners; Builder passes it already
     * converted to pixels.
     */
    public int arrowRadius;
    public int marginLeft;
    public int marginRight;
    /**
     * Null until setHelper is called. Until then, the view setters below do nothing.
     */
    public CommonPopupHelper helper;

    /**
     * "context" lets showWithArrow pick above when the target has room over it, otherwise below.
     */
    public enum Direction {
        above,
        below,
        context;

        public static Direction[] allDirections() {
            return new Direction[]{above, below, context};
        }
    }

    public CommonPopup(Context context, int width, int marginLeftInDp, int marginRightInDp, int height, int backgroundColor, Direction direction, int arrowRadiusInDp) {
        setContext(context);

        this.context = context;
        this.marginLeft = marginLeftInDp;
        this.marginRight = marginRightInDp;
        // MATCH_PARENT is turned into a concrete width so the bubble bitmap and the x clamping
        // have a real number. For example, a 1080-wide screen with margins 30 and 30 gives a width
        // of 1020.
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
            this.width = DisplayUtil.getScreenWidth(context) - this.marginLeft - this.marginRight;
        } else {
            this.width = width;
        }
        this.height = height;
        this.backgroundColor = backgroundColor;
        this.direction = direction;
        this.arrowRadius = arrowRadiusInDp;
    }

    /**
     * 使用Builder创建的弹窗，根据需要需要去继承实现该方法
     */
    public abstract int getLayoutId();

    @Override
    public void initAttributes() {
        // width and height may still be LayoutParams constants here; the real pixel size is read
        // later through getWidth/getHeight.
        setContentView(getLayoutId(), width, height);
        setFocusAndOutsideEnable(true);
    }

    @Override
    public void initViews(View view, CommonPopup popup) {

    }

    public void setHelper(CommonPopupHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns this so calls can be chained; with no helper the listener is silently dropped.
     */
    public CommonPopup setViewClickListener(int viewId, View.OnClickListener listener) {
        if (this.helper != null) {
            this.helper.setClickListener(viewId, listener);
        }

        return this;
    }

    public CommonPopup setVisible(int viewId, boolean visible) {
        // A missing helper or an unknown id both lead to no change. Hidden views use GONE, so they
        // take no layout space.
        View view = this.helper != null ? this.helper.findView(viewId) : null;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CommonPopup setText(int viewId, String text) {
        View view = this.helper != null ? this.helper.findView(viewId) : null;
        // Views that are not TextViews are ignored, so a wrong id does nothing instead of
        // throwing.
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setText(text);
        }
        return this;
    }

    public void show(View targetView) {
        this.showAtView(targetView, 0);
    }

    /**
     * An unmeasured popup has no usable width or height, and showWithArrow would return without
     * showing anything. So it is first shown invisibly at 0,0 to get laid out, then dismissed and
     * shown again with the arrow after a delay of 100 passed to AppUtils.postDelayed.
     */
    public void showAtView(View targetView, int offsetYInDp) {
        if (!isMeasured()) {
            getContentView().setVisibility(View.INVISIBLE);
            showAtLocation(targetView, 0, 0, 0);
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    showAfterDismiss(CommonPopup.this, targetView, offsetYInDp);
                }
            }, 100);
        } else {
            this.showWithArrow(targetView, offsetYInDp);
        }
    }

    /**
     * Static bridge used from the delayed Runnable to reach showWithArrow on the given popup.
     */
    public static void showAfterDismiss(CommonPopup popup, View targetView, int offsetYInDp){
        popup.showWithArrow(targetView, offsetYInDp);
    }

    public final void showWithArrow(View targetView, int offsetYInDp) {
        int popupWidth = getWidth();
        int popupHeight = getHeight();
        // A zero or negative measured size shows nothing. This includes the case where the
        // invisible first pass has not been laid out yet.
        if (popupWidth == 0 || popupHeight == 0) return;
        if (popupWidth <= 0 || popupHeight <= 0) return;

        Path bubblePath = new Path();

        // Undoes the INVISIBLE set during the measuring pass in showAtView.
        CommonPopup.this.getContentView().setVisibility(View.VISIBLE);

        int screenWidth = DisplayUtil.getScreenWidth(context);
        Rect rect = new Rect();
        targetView.getGlobalVisibleRect(rect);

        int targetLeft = rect.left;
        int targetRight = rect.right;
        int targetCenterX = (targetLeft + targetRight) / 2;
        // Horizontal placement clamps to the margins. Example with screen 1080, popup 400 and
        // margins 20/20: a target centred at 100 gives x = 20, centred at 900 gives x =
        // 1080-400-20 = 660, and centred at 500 gives x = 300. For that last case, with the target
        // spanning 460..540, arrowMidX = (460+540)/2-300 = 200.
        int popupX = this.marginLeft;
        if (targetCenterX >= this.marginLeft + popupWidth / 2) {
            if (targetCenterX + popupWidth / 2 > screenWidth) {
                popupX = screenWidth - popupWidth - this.marginRight;
            } else {
                popupX = targetCenterX - popupWidth / 2;
            }
        }
        // the arrow points at the middle of the part of the target covered by the popup, relative to the popup
        int arrowMidX = (Math.max(targetLeft, popupX) + Math.min(targetRight, popupX + popupWidth)) / 2 - popupX;

        int popupY;
        // The arrow is 20dp wide at its base (10dp either side of arrowMidX). An 8dp band is left
        // at both the top and bottom of the bitmap, and the arrow tip reaches into one band while
        // the other stays transparent.
        int arrowSideLengthInPx = DisplayUtil.dp2px(context, 10);
        int arrowStartPointInPx = DisplayUtil.dp2px(context, 8);

        // rect comes from getGlobalVisibleRect, so "room above" means the target's top edge is
        // more than popupHeight pixels below the top of the window.
        if (direction == Direction.above || (direction == Direction.context && rect.top > popupHeight)) {
            // offsetYInDp pushes the bubble further away from the target, converted to pixels
            // first.
            popupY = rect.top - popupHeight - DisplayUtil.dp2px(context, offsetYInDp);

            // The path runs clockwise from the top-left corner arc. It has rounded top corners at
            // y = 8dp and a flat bottom body edge at height-8dp, with a downward arrow whose tip
            // touches popupHeight.
            bubblePath.addArc(0, arrowStartPointInPx, arrowRadius * 2, arrowRadius * 2 + arrowStartPointInPx, 180, 90);

            bubblePath.lineTo(popupWidth - arrowRadius, arrowStartPointInPx);
            bubblePath.arcTo(popupWidth - arrowRadius * 2, arrowStartPointInPx, popupWidth, arrowRadius * 2 + arrowStartPointInPx, 270, 90, false);

            bubblePath.lineTo(popupWidth, popupHeight - arrowStartPointInPx - arrowRadius);
            bubblePath.arcTo(popupWidth - arrowRadius * 2, popupHeight - arrowStartPointInPx - arrowRadius * 2, popupWidth, popupHeight - arrowStartPointInPx, 0, 90, false);

            bubblePath.lineTo(arrowMidX + arrowSideLengthInPx, popupHeight - arrowStartPointInPx);
            bubblePath.lineTo(arrowMidX, popupHeight);
            bubblePath.lineTo(arrowMidX - arrowSideLengthInPx, popupHeight - arrowStartPointInPx);

            bubblePath.lineTo(arrowRadius, popupHeight - arrowStartPointInPx);
            bubblePath.arcTo(0, popupHeight - arrowStartPointInPx - arrowRadius * 2, arrowRadius * 2, popupHeight - arrowStartPointInPx, 90, 90, false);
            bubblePath.close();
            this.getPopupWindow().setAnimationStyle(R.style.BottomPopAnim);
        } else {
            // Also the fallback for "context" when the target's top is not below popupHeight.
            popupY = rect.bottom + DisplayUtil.dp2px(context, offsetYInDp);

            // Same rounded body as the branch above, but the arrow sits on the top edge, with its
            // tip at y = 0 pointing up toward the target.
            bubblePath.addArc(0, arrowStartPointInPx, arrowRadius * 2, arrowRadius * 2 + arrowStartPointInPx, 180, 90);
            bubblePath.lineTo(arrowMidX - arrowSideLengthInPx, arrowStartPointInPx);
            bubblePath.lineTo(arrowMidX, 0);
            bubblePath.lineTo(arrowMidX + arrowSideLengthInPx, arrowStartPointInPx);
            bubblePath.lineTo(popupWidth - arrowRadius, arrowStartPointInPx);
            bubblePath.arcTo(popupWidth - arrowRadius * 2, arrowStartPointInPx, popupWidth, arrowRadius * 2 + arrowStartPointInPx, 270, 90, false);
            bubblePath.lineTo(popupWidth, popupHeight - arrowStartPointInPx - arrowRadius);
            bubblePath.arcTo(popupWidth - arrowRadius * 2, popupHeight - arrowStartPointInPx - arrowRadius * 2, popupWidth, popupHeight - arrowStartPointInPx, 0, 90, false);
            bubblePath.lineTo(arrowRadius, popupHeight - arrowStartPointInPx);
            bubblePath.arcTo(0, popupHeight - arrowStartPointInPx - arrowRadius * 2, arrowRadius * 2, popupHeight - arrowStartPointInPx, 90, 90, false);
            bubblePath.close();
            this.getPopupWindow().setAnimationStyle(R.style.TopPopAnim);
        }

        // The bitmap has exactly the popup's pixel size and becomes the content background, so the
        // bubble shape replaces any background from the layout itself.
        Bitmap bitmap = createBubbleBitmap(popupWidth, popupHeight, bubblePath);
        BitmapDrawable drawable = new BitmapDrawable(targetView.getResources(), bitmap);
        this.getContentView().setBackground(drawable);

        // popupX and popupY are window coordinates because NO_GRAVITY is used.
        this.showAtLocation(targetView, Gravity.NO_GRAVITY, popupX, popupY);
    }

    /**
     * Creates a bitmap that is transparent outside the path. The path is filled with a default
     * Paint (fill style, no anti-aliasing) in the resolved backgroundColor. ARGB_4444 keeps the
     * alpha channel at reduced color depth.
     */
    public final Bitmap createBubbleBitmap(int width, int height, Path path) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, backgroundColor));
        canvas.drawPath(path, paint);

        return bitmap;
    }

    public static class Builder {
        public Context context;
        public int layoutId;
        /**
         * Defaults make the popup wrap its content. height and the margins have no setter, but are
         * public fields and can be assigned directly.
         */
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int marginLeft;
        public int marginRight;
        /**
         * -1 is a sentinel meaning "not set"; build replaces it with 1dp in pixels.
         */
        public int arrowRadius = -1;
        public int backgroundColor = R.color.theme;
        public Direction direction = Direction.context;
        /**
         * Assigned a new empty array in build and not read anywhere else in this class.
         */
        public SparseArray<View> views;

        public static Builder create(Context context, int layoutId) {
            return new Builder(context, layoutId);
        }

        public Builder(Context context, int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public CommonPopup build() {
            // Only the sentinel triggers the default, so a radius set to 0 stays 0.
            if (arrowRadius == -1) {
                arrowRadius = DisplayUtil.dp2px(context, 1);    // 半径默认设置为1dp
            }
            views = new SparseArray<>();
            // The anonymous subclass ties getLayoutId to this builder's layoutId, which
            // initAttributes needs for setContentView.
            CommonPopup popup = new CommonPopup(context, this.width, this.marginLeft, this.marginRight, this.height,
                    this.backgroundColor, this.direction, arrowRadius) {
                @Override
                public int getLayoutId() {
                    return Builder.this.layoutId;
                }
            };
            // The helper keeps a reference to the popup so it can read the content view later,
            // when views are first looked up.
            popup.setHelper(new CommonPopupHelper(context, this.layoutId, popup));

            // Returns whatever apply() yields, typed as CommonPopup through
            // BasePopup<CommonPopup>.
            return popup.apply();
        }
    }
}
