/*
 * Shows a list of MenuItems as a popup next to a target view, laid out horizontally or vertically
 * depending on the layout chosen in initAttributes. initViews inflates one row per item into the
 * container. show uses an invisible first display and a delayed re-show so the popup has a
 * measured size, then showAuto places it above or below the target. showAuto paints a seven-point
 * arrow polygon as the container's background. showBeside places the popup on a chosen side with
 * no bubble drawn. The static helpers and ShowAfterDismissAtRunnable call these placement methods
 * from deferred code.
 */
package com.aldemex.activity.common.widget.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.AppUtils;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.view.popup.BasePopup;
import com.aldemex.libvanke.view.popup.MenuItem;

import java.util.List;

public class ContextPopup extends BasePopup<ContextPopup> {

    public Context context;
    public Orientation orientation;
    public List<MenuItem> items;
    /**
     * The LinearLayout that holds the item rows. It is also hidden and shown during measuring, and
     * it receives the bubble background.
     */
    public LinearLayout container;

    public static ContextPopup create(Context context, Orientation orientation, List<MenuItem> items) {
        return new ContextPopup(context, orientation, items);
    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL;

        public static Orientation[] allOrientations() {
            return new Orientation[] { HORIZONTAL, VERTICAL };
        }
    }

    /**
     * Used only by showBeside; showAuto decides between above and below on its own.
     */
    public enum Direction {
        ABOVE,
        BELOW,
        LEFT,
        RIGHT;

        public static Direction[] allDirections() {
            return new Direction[] { ABOVE, BELOW, LEFT, RIGHT };
        }
    }

    public ContextPopup(Context context, Orientation orientation, List<MenuItem> items) {
        this.context = context;
        this.orientation = orientation;
        this.items = items;
        setContext(context);
    }

    @Override
    public void initAttributes() {
        // Any orientation other than HORIZONTAL, including null, selects the vertical layout.
        if (Orientation.HORIZONTAL == orientation) {
            setContentView(R.layout.popup_context_horizontal, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setContentView(R.layout.popup_context_vertical, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setFocusAndOutsideEnable(true).
                setBackgroundDimEnable(true).
                setDimValue(0.5f);
    }

    /**
     * The seven points are expected in bitmap-local coordinates and are joined in order into one
     * closed polygon, filled with Color.RED. The result is transparent outside the polygon.
     */
    public final Bitmap createBubbleBitmap(int width, int height, Point p1, Point p2, Point p3, Point p4, Point p5, Point p6, Point p7) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(Color.RED);

        Path bubblePath = new Path();
        bubblePath.moveTo(p1.x, p1.y);
        bubblePath.lineTo(p2.x, p2.y);
        bubblePath.lineTo(p3.x, p3.y);
        bubblePath.lineTo(p4.x, p4.y);
        bubblePath.lineTo(p5.x, p5.y);
        bubblePath.lineTo(p6.x, p6.y);
        bubblePath.lineTo(p7.x, p7.y);
        bubblePath.close();
        canvas.drawPath(bubblePath, paint);

        return bitmap;
    }

    @Override
    public void initViews(View contentView, ContextPopup popup) {
        container = (LinearLayout) findViewById(R.id.ll);

        // Rows are added in list order. A null items list would fail here, because the loop
        // iterates it directly.
        for (final MenuItem item : items) {
            // Inflated with no parent, so the row's layout params come from the MarginLayoutParams
            // supplied at addView.
            View child = LayoutInflater.from(context).inflate(R.layout.popup_context_item, null);
            ImageView iv = (ImageView) child.findViewById(R.id.iv);
            TextView tv = (TextView) child.findViewById(R.id.tv);
            // Only positive resource ids count as icons; zero or negative ids hide the icon.
            if (item.getIconResId() > 0) {
                iv.setImageResource(item.getIconResId());
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
            tv.setText(item.getTitle());
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs the item's listener and leaves the popup open, unlike BottomPopup,
                    // which dismisses after a row tap.
                    item.getOnClickListener().onClick(v);
                }
            });
            ViewGroup.MarginLayoutParams icnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            icnParams.setMargins(0, 0, 0, 0);
            container.addView(child, icnParams);
        }
    }

    /**
     * Returns this immediately. On an unmeasured popup, the visible placement happens only after
     * the delayed post runs dismiss and showAuto.
     */
    public ContextPopup show(final View targetView) {
        if (!isMeasured()) {
            container.setVisibility(View.INVISIBLE);
            showAtLocation(targetView, Gravity.NO_GRAVITY, 0, 0);
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    ContextPopup.this.showAuto(targetView);
                }
            }, 100);
        } else {
            this.showAuto(targetView);
        }

        return this;
    }

    /**
     * Subtracts dx and dy, which turns a window-coordinate point into one relative to the popup's
     * own top-left corner.
     */
    public final Point offsetPoint(Point point, int dx, int dy) {
        return new Point(point.x - dx, point.y - dy);
    }

    public final void showAuto(View targetView) {
        int popupWidth = getWidth();
        int popupHeight = getHeight();
        container.setVisibility(View.VISIBLE);

        int screenWidth = DisplayUtil.getScreenWidth(context);
        Rect rect = new Rect();
        targetView.getGlobalVisibleRect(rect);

        int popupX;
        // No margins are applied: the popup is clamped to the range 0..screenWidth. Example with
        // screen 1080 and popup 300: a target spanning 0..100 (centre 50 < 150) gives popupX = 0
        // and arrowX = (0+100)/2 = 50. Unlike CommonPopup, arrowX is kept in window coordinates
        // and shifted later by offsetPoint.
        if ((rect.left + rect.right) / 2 < popupWidth / 2) {
            popupX = 0;
        } else {
            popupX = (rect.left + rect.right) / 2 + popupWidth / 2 > screenWidth ? screenWidth - popupWidth : (rect.left + rect.right) / 2 - popupWidth / 2;
        }

        // the arrow points at the middle of the part of the target covered by the popup
        int arrowX = (Math.max(rect.left, popupX) + Math.min(rect.right, popupX + popupWidth)) / 2;

        int popupY;
        Point targetPoint1;
        Point targetPoint2;
        Point targetPoint3;
        Point targetPoint4;
        Point targetPoint5;
        Point targetPoint6;
        Point targetPoint7;
        // Above when the target's top is further from the window top than the popup is tall. The
        // arrow is 10dp tall and 20dp wide at its base, taken out of the popup's own height.
        if (rect.top > popupHeight) {
            popupY = rect.top - popupHeight;
            // Points go clockwise: the full-width top edge, down the right side to the arrow band,
            // the arrow's right base, the tip at the bottom edge, the left base, then the left
            // side.
            targetPoint1 = new Point(popupX, popupY);
            targetPoint2 = new Point(popupX + popupWidth, popupY);
            targetPoint3 = new Point(popupX + popupWidth, popupY + popupHeight - DisplayUtil.dp2px(context, 10));
            targetPoint4 = new Point(arrowX + DisplayUtil.dp2px(context, 10), popupY + popupHeight - DisplayUtil.dp2px(context, 10));
            targetPoint5 = new Point(arrowX, popupY + popupHeight);
            targetPoint6 = new Point(arrowX - DisplayUtil.dp2px(context, 10), popupY + popupHeight - DisplayUtil.dp2px(context, 10));
            targetPoint7 = new Point(popupX, popupY + popupHeight - DisplayUtil.dp2px(context, 10));
            this.getPopupWindow().setAnimationStyle(R.style.TopPopAnim);
        } else {
            // Below: the body starts 10dp down, and the arrow tip sits at the top edge, pointing
            // up at the target.
            popupY = rect.bottom;
            targetPoint1 = new Point(popupX, popupY + DisplayUtil.dp2px(context, 10));
            targetPoint2 = new Point(arrowX - DisplayUtil.dp2px(context, 10), popupY + DisplayUtil.dp2px(context, 10));
            targetPoint3 = new Point(arrowX, popupY);
            targetPoint4 = new Point(arrowX + DisplayUtil.dp2px(context, 10), popupY + DisplayUtil.dp2px(context, 10));
            targetPoint5 = new Point(popupX + popupWidth, popupY + DisplayUtil.dp2px(context, 10));
            targetPoint6 = new Point(popupX + popupWidth, popupY + popupHeight);
            targetPoint7 = new Point(popupX, popupY + popupHeight);
            this.getPopupWindow().setAnimationStyle(R.style.BottomPopAnim);
        }

        // Each point is shifted by the popup's position, so the polygon lines up with a bitmap of
        // exactly popupWidth by popupHeight.
        Bitmap bitmap = createBubbleBitmap(popupWidth, popupHeight,
                offsetPoint(targetPoint1, popupX, popupY),
                offsetPoint(targetPoint2, popupX, popupY),
                offsetPoint(targetPoint3, popupX, popupY),
                offsetPoint(targetPoint4, popupX, popupY),
                offsetPoint(targetPoint5, popupX, popupY),
                offsetPoint(targetPoint6, popupX, popupY),
                offsetPoint(targetPoint7, popupX, popupY));
        BitmapDrawable drawable = new BitmapDrawable(targetView.getResources(), bitmap);
        // The background goes on the container rather than the content view, so any area of the
        // content outside the container is not covered by the bubble.
        container.setBackground(drawable);
        this.showAtLocation(targetView, Gravity.NO_GRAVITY, popupX, popupY);
    }

    /**
     * Relies on getWidth/getHeight already holding the measured size. The popup is centred on the
     * target along the other axis, with no clamping to the screen. Example for LEFT with offset 0:
     * a target whose left edge is 500 and a popup 200 wide give popupX = 300.
     */
    public final void showBeside(View targetView, Direction direction, int offset) {
        int popupWidth = getWidth();
        int popupHeight = getHeight();
        container.setVisibility(View.VISIBLE);

        Rect rect = new Rect();
        targetView.getGlobalVisibleRect(rect);
        int popupX;
        int popupY;
        if (direction == Direction.ABOVE) {
            popupX = (rect.left + rect.right) / 2 - popupWidth / 2;
            popupY = rect.top - popupHeight - DisplayUtil.dp2px(context, offset);
            // Only ABOVE sets an animation style here; the other directions keep whatever style
            // was last set on the window.
            this.getPopupWindow().setAnimationStyle(R.style.TopPopAnim);
        } else if (direction == Direction.BELOW) {
            popupX = (rect.left + rect.right) / 2 - popupWidth / 2;
            popupY = rect.bottom + DisplayUtil.dp2px(context, offset);
        } else if (direction == Direction.LEFT) {
            popupX = rect.left - popupWidth - DisplayUtil.dp2px(context, offset);
            popupY = (rect.top + rect.bottom) / 2 - popupHeight / 2;
        } else {
            popupX = rect.right + DisplayUtil.dp2px(context, offset);
            popupY = (rect.top + rect.bottom) / 2 - popupHeight / 2;
        }

        this.showAtLocation(targetView, Gravity.NO_GRAVITY, popupX, popupY);
    }

    public static void showAfterDismissAuto(ContextPopup popup, View targetView){
        popup.showAuto(targetView);
    }

    /**
     * Entry point used by ShowAfterDismissAtRunnable after it has dismissed the popup.
     */
    public static void showAfterDismissAt(ContextPopup popup, View targetView, Direction direction, int offsetInDp){
        popup.showBeside(targetView, direction, offsetInDp);
    }
}
