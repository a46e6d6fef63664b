/*
 * Abstract arrow-bubble popup: subclasses give only a layout id, and showWithOffset places that
 * layout next to an anchor view. Its background is a rounded shape whose small triangle points at
 * the anchor. The first show is a hidden measuring pass: the content is shown invisible at 0,0,
 * and 100 ms later the popup is dismissed and reshown by showArrow. showArrow then reads the
 * measured width and height to choose position, direction and animation, and to draw the
 * background bitmap. If the popup is already showing, showArrow runs at once.
 */
package com.aldemex.activity.widget.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.AppUtils;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.view.popup.BasePopup;

/**
 * 基础PopupWindow容器，自定义内部布局
 */
public abstract class CommonPopup extends BasePopup<CommonPopup> {

    /** 弹出方向 */
    public enum Direction {
        // 在上方
        above,
        // 在下方
        below,
        // 根据上下空间自动调整
        context
    }

    private Context context;
    private int width;
    private int height;
    /**
     * This holds a color resource id, not a color value; it is resolved with ContextCompat when
     * the bubble is drawn.
     */
    private int backgroundColor;
    private int marginLeft;
    private int marginRight;
    /**
     * Corner radius in pixels, used for all four arcs of the bubble outline.
     */
    private int radius;

    /**
     * above and below force a side, while context lets showArrow choose by the room above the
     * anchor.
     */
    private Direction direction;

    CommonPopup(Context context, int width, int marginLeft, int marginRight,
                int height, int backgroundColor, Direction direction, int radius) {
        setContext(context);
        this.context = context;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        // A width of -1 means the full screen width minus both margins, e.g. a 1080 px screen with
        // margins 20 and 20 gives 1040.
        if (width == -1) {
            this.width = DisplayUtil.getScreenWidth(this.context) - this.marginLeft - this.marginRight;
        } else {
            this.width = width;
        }
        this.height = height;
        this.backgroundColor = backgroundColor;
        this.direction = direction;
        this.radius = radius;
    }

    /**
     * 设置布局id
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    @Override
    protected void initAttributes() {
        setContentView(getLayoutId(), width, height);
        setFocusAndOutsideEnable(true);
    }

    @Override
    protected void initViews(View v, CommonPopup attachPopup) {
    }

    /**
     * 在指定view处显示，带小箭头
     *
     * @param anchor anchor
     */
    public void show(final View anchor) {
        showWithOffset(anchor, 0);
    }

    /**
     * 在指定view处显示，带小箭头
     *
     * @param anchor anchor
     * @param offset offset between popup and anchor (dp)
     */
    public void showWithOffset(final View anchor, final int offset) {
        // The popup size is not known until the content has been laid out once, hence the
        // invisible first show.
        if (!isShowing()) { // 先显示不显示小箭头
            getContentView().setVisibility(View.INVISIBLE);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
            // 延时100ms后显示小箭头
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismissing before reshowing lets showAtLocation apply the new coordinates
                    // and animation style.
                    dismiss();
                    showArrow(anchor, offset);
                }
            }, 100);
        } else { // 显示小箭头
            showArrow(anchor, offset);
        }
    }

    private void showArrow(View anchor, int offset) {
        int width = getWidth();
        int height = getHeight();
        // Without a measured size no bitmap can be created, so nothing is positioned or drawn.
        if (width == 0 || height == 0) {
            return;
        }

        if (width <= 0 || height <= 0) {
            return;
        }
        Path path = new Path();
        getContentView().setVisibility(View.VISIBLE);
        int screenWidth = DisplayUtil.getScreenWidth(context);

        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        // 显示在中心
        int centerX = (anchorRect.left + anchorRect.right)/2;
        int popLeft = centerX;

        // Centers the popup on the anchor but clamps it to the margins, e.g. marginLeft 20, width
        // 400, centerX 100: 100 < 20 + 200, so popLeft is 20.
        if (centerX < this.marginLeft + width/2) {
            popLeft = this.marginLeft;
        } else if (centerX + width/2 > screenWidth) {
            popLeft = screenWidth - width - marginRight;
        } else {
            popLeft = centerX - width/2;
        }

        // The arrow tip sits at the middle of the overlap between the anchor and the popup span,
        // then is made local to the popup. For example, anchor 60..140, popLeft 20 and width 400
        // give (60 + 140) / 2 = 100, minus 20 = 80.
        int triangleLeft = ((anchorRect.left > popLeft ? anchorRect.left : popLeft)
                + (anchorRect.right < popLeft + width ? anchorRect.right : popLeft + width))/2;
        triangleLeft -= popLeft;
        // The arrow is 20 dp wide at its base and 8 dp tall, both converted to pixels.
        int halfTriangleWidth = DisplayUtil.dp2px(context, 10);
        int triangleHeight = DisplayUtil.dp2px(context, 8);

        int popTop = 0;
        // The popup goes below for Direction.below, and for context when the anchor's top is no
        // more than the popup height, e.g. height 300 and anchor top 200. In every other case it
        // goes above.
        if (direction != Direction.above && (direction != Direction.context || anchorRect.top <= height)) {
            // 显示在下面，箭头朝上
            popTop = anchorRect.bottom;
            popTop += DisplayUtil.dp2px(context, offset);
            // Traces the outline clockwise from the top-left arc. It leaves triangleHeight free at
            // the top for the upward arrow and the same amount at the bottom, so the body spans
            // triangleHeight..height-triangleHeight.
            path.addArc(0, triangleHeight, radius * 2, radius * 2 + triangleHeight, 180, 90);
            path.lineTo(triangleLeft - halfTriangleWidth, triangleHeight);
            path.lineTo(triangleLeft , 0); // 箭头顶点
            path.lineTo(triangleLeft + halfTriangleWidth, triangleHeight);
            path.lineTo(width - radius, triangleHeight);
            path.arcTo(width - radius * 2, triangleHeight, width, radius * 2 + triangleHeight, 270, 90, false);
            path.lineTo(width,  height - triangleHeight - radius);
            path.arcTo(width - radius * 2, height - triangleHeight - radius * 2, width, height - triangleHeight, 0, 90, false);
            path.lineTo(radius, height - triangleHeight);
            path.arcTo(0, height - triangleHeight - radius * 2, radius * 2, height - triangleHeight, 90, 90, false);
            path.close();

            getPopupWindow().setAnimationStyle(R.style.TopPopAnim);
        } else { // 显示在上面，箭头朝下
            // Above the anchor, the popup bottom sits offset dp over the anchor top, and the arrow
            // is cut into the bottom edge with its tip at y = height.
            popTop = anchorRect.top - height;
            popTop -= DisplayUtil.dp2px(context, offset);
            path.addArc(0, triangleHeight, radius * 2, radius * 2 + triangleHeight, 180, 90);
            path.lineTo(width - radius, triangleHeight);
            path.arcTo(width - radius * 2, triangleHeight, width, radius * 2 + triangleHeight, 270, 90, false);
            path.lineTo(width, height - triangleHeight - radius);
            path.arcTo(width - radius * 2, height - triangleHeight - radius * 2, width, height - triangleHeight, 0, 90, false);
            path.lineTo(triangleLeft + halfTriangleWidth,  height - triangleHeight);
            path.lineTo(triangleLeft, height); // 箭头顶点
            path.lineTo(triangleLeft  - halfTriangleWidth , height - triangleHeight);
            path.lineTo(radius, height - triangleHeight);
            path.arcTo(0, height - triangleHeight - radius * 2, radius * 2, height - triangleHeight, 90, 90, false);
            path.close();

            getPopupWindow().setAnimationStyle(R.style.BottomPopAnim);
        }
        // The bubble bitmap becomes the content background, so the layout's own background is
        // replaced on every arrow show.
        BitmapDrawable drawable = new BitmapDrawable(anchor.getResources(),
                createArrowBitmap(width, height, path));
        getContentView().setBackground(drawable);

        // 确定窗口位置
        showAtLocation(anchor,Gravity.NO_GRAVITY, popLeft, popTop);
    }

    private Bitmap createArrowBitmap(int width, int height, Path path) {
        // The bitmap matches the measured popup size, and only the path is painted, so the rest
        // stays transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, backgroundColor));
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
