/*
 * Context menu popup that inflates one row per MenuItem into a horizontal or vertical container,
 * then shows it next to an anchor. show first shows the popup invisible at 0,0 so it gets
 * measured, and 100 ms later it is dismissed and reshown by showBubble. showBubble uses the
 * measured size to place the popup above or below the anchor and to paint a bubble background with
 * an arrow. showAtDirection places the built popup on any side of the anchor with a dp gap,
 * without the bubble.
 */
package com.aldemex.activity.widget.popup;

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

/**
 * 右键菜单
 *
 * Usage ContextPopup.create(context, ContextPopup.Orientation.HORIZONTAL, items)
 */
public class ContextPopup extends BasePopup<ContextPopup> {

    /** 显示方向 */
    public enum Orientation {
        /** 横向 */
        HORIZONTAL,
        /** 竖向 */
        VERTICAL
    }

    /** 出现方向 */
    public enum Direction {
        ABOVE,
        BELOW,
        LEFT,
        RIGHT
    }

    private Context context;
    /**
     * Chooses between the horizontal and vertical layouts in initAttributes.
     */
    private Orientation orientation;
    /**
     * Holds the item rows; it is hidden during the measuring pass and later receives the bubble
     * background.
     */
    private LinearLayout container;
    private List<MenuItem> items;

    /**
     * 创建PopupWindow
     *
     * @param context context
     * @param orientation 菜单项显示方向
     * @return ContextPopup
     */
    public static ContextPopup create(Context context, Orientation orientation, List<MenuItem> items) {
        return new ContextPopup(context, orientation, items);
    }

    private ContextPopup(Context context, Orientation o, List<MenuItem> items) {
        this.context = context;
        this.orientation = o;
        this.items = items;

        setContext(context);
    }

    @Override
    protected void initAttributes() {
        if (Orientation.HORIZONTAL == orientation) {
            setContentView(R.layout.popup_context_horizontal,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setContentView(R.layout.popup_context_vertical,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        setFocusable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    @Override
    protected void initViews(View v, ContextPopup attachPopup) {
        container = findViewById(R.id.ll);
        // Rows are added in list order, and an empty list leaves the container with no rows.
        for (final MenuItem item : items) {
            // Inflating with a null parent drops the row root's layout params, so explicit
            // wrap-content params are supplied when adding it.
            View view = LayoutInflater.from(context).inflate(R.layout.popup_context_item, null);
            ImageView iv = view.findViewById(R.id.iv);
            TextView tv = view.findViewById(R.id.tv);
            // Only a positive resource id shows an icon; 0 or a negative id hides the image view.
            if (item.getIconResId() > 0) {
                iv.setImageResource(item.getIconResId());
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
            tv.setText(item.getTitle());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike BottomPopup, a click only calls the item's listener and leaves the
                    // popup open.
                    item.getOnClickListener().onClick(v);
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            container.addView(view, params);
        }
    }

    /**
     * 显示在指定view上方或下方，带小箭头
     *
     * @param anchor anchor
     */
    public ContextPopup show(final View anchor) {
        // The popup size is unknown until the content has been laid out once, so the first show is
        // invisible and only measures.
        if (!isShowing()) { // 先显示不显示小箭头
            container.setVisibility(View.INVISIBLE);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
            // 延时100ms后显示小箭头
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reshowing after the dismiss lets the new position and animation style take
                    // effect.
                    dismiss();
                    showBubble(anchor);
                }
            }, 100);
        } else { // 显示小箭头
            showBubble(anchor);
        }
        return this;
    }

    private void showBubble(View anchor) {
        int width = getWidth();
        int height = getHeight();
        container.setVisibility(View.VISIBLE);
        int screenWidth = DisplayUtil.getScreenWidth(context);

        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        // 显示在中心
        int centerX = (anchorRect.left + anchorRect.right)/2;
        int popLeft;

        // Centers the popup on the anchor and clamps it to the screen with no margin, e.g. width
        // 400 and centerX 150: 150 < 200, so popLeft is 0.
        if (centerX < width/2) {
            popLeft = 0;
        } else if (centerX + width/2 > screenWidth) {
            popLeft = screenWidth - width;
        } else {
            popLeft = centerX - width/2;
        }

        // The arrow x is the midpoint of the anchor and popup overlap in screen coordinates;
        // offsetPoint later makes it local to the bitmap.
        int triangleLeft = ((anchorRect.left > popLeft ? anchorRect.left : popLeft)
                + (anchorRect.right < popLeft + width ? anchorRect.right : popLeft + width))/2;
        int halfTriangleWidth = DisplayUtil.dp2px(context, 10);
        int triangleHeight = DisplayUtil.dp2px(context, 10);

        int popTop = 0;
        Point startPoint;
        Point topPoint;
        Point endPoint;
        Point downArrowRightPoint;
        Point downArrowTopPoint;
        Point downArrowLeftPoint;
        Point downArrowBottomPoint;
        // The popup goes above only when the anchor's top exceeds the popup height, e.g. height
        // 300 and top 500 give popTop 200. Otherwise it goes below.
        if (anchorRect.top > height) { // 判断是否展示在view上方，这里忽略了statusBar的高度
            popTop = anchorRect.top - height;
            // Points trace the outline clockwise in screen coordinates: the full-width top edge,
            // the right side down to the arrow base, the downward arrow, then back along the base
            // to the left.
            startPoint = new Point(popLeft, popTop);
            topPoint = new Point(popLeft + width, popTop);
            endPoint = new Point(popLeft + width, popTop + height - triangleHeight);
            downArrowRightPoint = new Point(triangleLeft + halfTriangleWidth, popTop + height - triangleHeight);
            downArrowTopPoint = new Point(triangleLeft, popTop + height);
            downArrowLeftPoint = new Point(triangleLeft - halfTriangleWidth, popTop + height - triangleHeight);
            downArrowBottomPoint = new Point(popLeft, popTop + height - triangleHeight);

            getPopupWindow().setAnimationStyle(R.style.TopPopAnim);
        } else { // 显示在指定view下面
            popTop = anchorRect.bottom;
            // Below the anchor, the outline starts at the left of the arrow base and climbs to the
            // arrow tip at popTop. The body then fills the area from triangleHeight down to
            // height.
            startPoint = new Point(popLeft, popTop + triangleHeight);
            topPoint = new Point(triangleLeft - halfTriangleWidth, popTop + triangleHeight);
            endPoint = new Point(triangleLeft, popTop);
            downArrowRightPoint = new Point(triangleLeft + halfTriangleWidth, popTop + triangleHeight);
            downArrowTopPoint = new Point(popLeft + width, popTop + triangleHeight);
            downArrowLeftPoint = new Point(popLeft + width, popTop + height);
            downArrowBottomPoint = new Point(popLeft, popTop + height);

            getPopupWindow().setAnimationStyle(R.style.BottomPopAnim);
        }
        // Each point is shifted by popLeft and popTop, so the path is drawn in the bitmap's own
        // 0..width by 0..height space.
        BitmapDrawable drawable = new BitmapDrawable(anchor.getResources(),
                createBubbleBitmap(width, height, offsetPoint(startPoint, popLeft, popTop),
                        offsetPoint(topPoint, popLeft, popTop),
                        offsetPoint(endPoint, popLeft, popTop),
                        offsetPoint(downArrowRightPoint, popLeft, popTop),
                        offsetPoint(downArrowTopPoint, popLeft, popTop),
                        offsetPoint(downArrowLeftPoint, popLeft, popTop),
                        offsetPoint(downArrowBottomPoint, popLeft, popTop)));
        container.setBackground(drawable);

        // 确定窗口位置
        showAtLocation(anchor,Gravity.NO_GRAVITY, popLeft, popTop);
    }

    private Point offsetPoint(Point p, int x, int y) {
        // Turns a screen point into popup-local coordinates, e.g. (220, 540) with origin (200,
        // 500) becomes (20, 40).
        return new Point(p.x - x, p.y - y);
    }

    private Bitmap createBubbleBitmap(int width, int height, Point startPoint,
                                      Point topPoint, Point endPoint,
                                      Point downArrowRightPoint,
                                      Point downArrowTopPoint,
                                      Point downArrowLeftPoint,
                                      Point downArrowBottomPoint) {
        // Only the path area is painted, and the rest stays transparent so the bubble shape shows
        // through.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);

        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        path.lineTo(topPoint.x, topPoint.y);
        path.lineTo(endPoint.x, endPoint.y);
        path.lineTo(downArrowRightPoint.x, downArrowRightPoint.y);
        path.lineTo(downArrowTopPoint.x, downArrowTopPoint.y);
        path.lineTo(downArrowLeftPoint.x, downArrowLeftPoint.y);
        path.lineTo(downArrowBottomPoint.x, downArrowBottomPoint.y);
        //封闭 起点不是终点 会自动连接两点间线段
        path.close();

        canvas.drawPath(path, paint);
        return bitmap;
    }

    /**
     * 显示在指定view的上下左右
     *
     * @param anchor view
     * @param d 出现方向
     * @param gap 与view的间距（dp）
     */
    void showAtDirection(View anchor, Direction d, int gap) {
        // Uses the current measured size, so the popup must already have been laid out once for
        // these values to be meaningful.
        int width = getWidth();
        int height = getHeight();
        container.setVisibility(View.VISIBLE);

        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        int centerX = (rect.left + rect.right)/2;
        int centerY = (rect.top + rect.bottom)/2;

        int left;
        int top;
        // ABOVE and BELOW center the popup horizontally on the anchor, and LEFT and RIGHT center
        // it vertically. None of the placements is clamped to the screen.
        if (d == Direction.ABOVE) { // 上
            left = centerX - width/2;
            top = rect.top - height - DisplayUtil.dp2px(context, gap);

            // Only the above placement sets an animation; the other directions keep whatever style
            // was set last.
            getPopupWindow().setAnimationStyle(R.style.TopPopAnim);
        } else if (d == Direction.BELOW) { // 下
            left = centerX - width/2;
            top = rect.bottom + DisplayUtil.dp2px(context, gap);
        } else if (d == Direction.LEFT) { // 左
            left = rect.left - width - DisplayUtil.dp2px(context, gap);
            top = centerY - height/2;
        } else { // 默认右边
            left = rect.right + DisplayUtil.dp2px(context, gap);
            top = centerY - height/2;
        }

        showAtLocation(anchor, Gravity.NO_GRAVITY, left
                , top);
    }
}
