/*
 * Arranges up to seven RecyclerView items as a horizontally scrolling tile block. The item count
 * picks the pattern: one or two full-height wide tiles come first, followed by columns of two
 * half-height tiles, and with more than six items the seventh tile gets a blurred overlay showing
 * the total count. Each layout pass places every view at its unscrolled position, records in
 * maxScrollOffset how far the block overhangs the width, and then shifts all children by
 * scrollOffset. scrollHorizontallyBy moves the same attached views and never adds or recycles any.
 * Rounded outer corners come from per-view outline rectangles that reach past the sides meant to
 * stay square.
 */
package com.aldemex.activity.module.newHome

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView

import com.aldemex.libvanke.util.DisplayUtil

/**
 * 小区地图自定义角标
 */
class MapGridLayoutManager() : RecyclerView.LayoutManager() {
    /**
     * Rightmost allowed scroll position in pixels. It is set by updateMaxScrollOffset during each
     * layout pass and is zero when the content fits.
     */
    private var maxScrollOffset = 0
    /**
     * Current scroll distance from the start. scrollHorizontallyBy keeps it within
     * 0..maxScrollOffset, and it is cut to that range again after each layout.
     */
    private var scrollOffset = 0

    /** 边缘外边距 */
    val edgeMargin by lazy { edgeMarginDp() }

    /** 边距 */
    private val spacing by lazy { spacingDp() }

    /** 小格高度 */
    private val cellHeight by lazy { (height - paddingTop - paddingBottom - spacing) / 2 }

    /** 小格宽度 */
    private val cellWidth by lazy { cellWidthDp() }

    /** 大格宽度 */
    private val bigCellWidth by lazy { bigCellWidthDp() }

    /** 圆角半径 */
    private val cornerRadius by lazy { cornerRadiusDp() }

    override fun canScrollHorizontally() = true

    override fun canScrollVertically() = false

    /**
     * Children default to full height, but their real bounds come from layoutDecorated in the
     * layout methods, not from these params or the measured size.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
    }

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (recycler == null) return
        if (state == null) return
        // With no items it returns before scrapping, so nothing is laid out or offset.
        if (itemCount == 0) return
        // Every pass lays out all views again from scrap at unscrolled positions, then moves them
        // by the kept scrollOffset, cut to the new range, so a relayout keeps the scrolled place.
        detachAndScrapAttachedViews(recycler)
        // The item count picks a fixed pattern. Seven or more items all use the seven-tile
        // pattern, and positions from 7 on are never added.
        when (itemCount) {
            1 -> layoutOneItem(recycler)
            2 -> layoutTwoItems(recycler)
            3 -> layoutThreeItems(recycler)
            4 -> layoutFourItems(recycler)
            5 -> layoutFiveItems(recycler)
            6 -> layoutSixItems(recycler)
            else -> layoutManyItems(recycler)
        }
        // The cut matters when the item count or width shrinks: for example, an offset of 480 with
        // a new maximum of 246 becomes 246.
        scrollOffset = minOf(scrollOffset, maxScrollOffset)
        offsetChildrenHorizontal(-scrollOffset)
    }

    /**
     * Clamps dx so scrollOffset stays within 0..maxScrollOffset, and returns the distance actually
     * moved, which tells RecyclerView when an edge is reached. Example with offset 100 and max
     * 480: dx -150 gives -100 and offset 0, while dx 450 gives 380 and offset 480.
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        val realDx: Int
        if (dx < 0) {
            // 向右滚动
            realDx = if (scrollOffset + dx <= 0) -scrollOffset
            else dx
        } else {
            // 向左滚动
            realDx = if (scrollOffset + dx >= maxScrollOffset) maxScrollOffset - scrollOffset
            else dx
        }
        // The sign is negative because a positive scroll moves the content toward the left.
        offsetChildrenHorizontal(-realDx)
        scrollOffset += realDx
        return realDx
    }

    /**
     * A single item spans the full width between the edge margins and the full height between the
     * paddings, so there is nothing to scroll.
     */
    private fun layoutOneItem(recycler: RecyclerView.Recycler) {
        val view = recycler.getViewForPosition(0)
        addView(view)
        measureChild(view, 0, 0)
        layoutDecorated(
            view,
            edgeMargin,
            paddingTop,
            width - edgeMargin,
            height - paddingBottom
        )
        updateMaxScrollOffset(0)
        // All four corners are rounded. This runs after layoutDecorated because the outline
        // rectangle takes the view's size at this moment.
        view.setRadius(0, 0, view.width, view.height, cornerRadius)
    }

    /**
     * Places two wide tiles side by side, each bigCellWidth wide and full height. Example with
     * edgeMargin 60, bigCellWidth 600 and spacing 6: tile 0 spans 60..660 and tile 1 spans
     * 666..1266.
     */
    private fun layoutTwoItems(recycler: RecyclerView.Recycler) {
        var right = 0
        val top = paddingTop
        val bottom = height - paddingBottom
        for (index in 0 until itemCount) {
            val view = recycler.getViewForPosition(index)
            addView(view)
            measureChild(view, 0, 0)
            val left = edgeMargin + (bigCellWidth + spacing) * index
            right = left + bigCellWidth
            layoutDecorated(view, left, top, right, bottom)
            when (index) {
                // Rounds the first tile's left corners and the second tile's right corners, so the
                // pair reads as one rounded block.
                0 -> view.clipTopRightCorner()
                1 -> view.clipLeftCorners()
            }
        }
        // The last right edge is the content width. With a width of 1080, the example above gives
        // a maximum offset of 1266 - 1080 + 60 = 246.
        updateMaxScrollOffset(right)
    }

    /**
     * Places one wide full-height tile, then stacks positions 1 and 2 in a single column of small
     * tiles.
     */
    private fun layoutThreeItems(recycler: RecyclerView.Recycler) {
        var left = edgeMargin
        var top = paddingTop
        val bottom = height - paddingBottom
        var itemViewTop: View? = null
        var itemViewBottom: View? = null
        for (index in 0 until itemCount) {
            val view = recycler.getViewForPosition(index)
            addView(view)
            measureChild(view, 0, 0)
            when (index) {
                0 -> {
                    layoutDecorated(
                        view,
                        left,
                        top,
                        left + bigCellWidth,
                        bottom
                    )
                    left += (bigCellWidth + spacing)
                    view.clipTopRightCorner()
                }
                else -> {
                    // Small tiles are cellHeight high. cellHeight is computed on first use from
                    // the height at that time and then kept, so that two tiles plus spacing fill
                    // the height between the paddings.
                    layoutDecorated(
                        view,
                        left,
                        top,
                        left + cellWidth,
                        top + cellHeight
                    )
                    top += (cellHeight + spacing)

                    // The upper tile is stored as itemViewBottom and the lower one as itemViewTop.
                    // The clip calls below then round the upper tile's top-right corner and the
                    // lower tile's bottom-right corner.
                    when (index) {
                        1 -> itemViewBottom = view
                        2 -> itemViewTop = view
                    }
                }
            }
        }
        // The clips run after the loop, once both views have their laid-out size. A null view is
        // skipped by the extension's own null check.
        itemViewBottom.clipBottomLeftCorner()
        itemViewTop.clipTopLeftCorner()
        // left already points past the wide tile, so adding cellWidth gives the right edge of the
        // single small column.
        updateMaxScrollOffset(left + cellWidth)
    }

    /**
     * Places two wide tiles, then stacks positions 2 and 3 in one small column. Only the first
     * wide tile gets rounded corners (its left ones); the second stays square between its
     * neighbours.
     */
    private fun layoutFourItems(recycler: RecyclerView.Recycler) {
        var left = edgeMargin
        var top = paddingTop
        val bottom = height - paddingBottom
        var itemViewTop: View? = null
        var itemViewBottom: View? = null
        for (index in 0 until itemCount) {
            val view = recycler.getViewForPosition(index)
            addView(view)
            measureChild(view, 0, 0)
            if (index < 2) {
                layoutDecorated(
                    view,
                    left,
                    top,
                    left + bigCellWidth,
                    bottom
                )
                left += (bigCellWidth + spacing)
                if (index == 0) {
                    view.clipTopRightCorner()
                }
            } else {
                layoutDecorated(
                    view,
                    left,
                    top,
                    left + cellWidth,
                    top + cellHeight
                )
                top += (cellHeight + spacing)

                when (index) {
                    2 -> itemViewBottom = view
                    3 -> itemViewTop = view
                }
            }
        }
        itemViewBottom.clipBottomLeftCorner()
        itemViewTop.clipTopLeftCorner()
        updateMaxScrollOffset(left + cellWidth)
    }

    /**
     * Places one wide tile followed by four small tiles in two columns of two. The wrap check
     * below starts a new column after every second small tile.
     */
    private fun layoutFiveItems(recycler: RecyclerView.Recycler) {
        var left = edgeMargin
        var top = paddingTop
        val bottom = height - paddingBottom
        var itemViewTop: View? = null
        var itemViewBottom: View? = null
        for (index in 0 until itemCount) {
            val view = recycler.getViewForPosition(index)
            addView(view)
            measureChild(view, 0, 0)
            when (index) {
                0 -> {
                    layoutDecorated(
                        view,
                        left,
                        top,
                        left + bigCellWidth,
                        bottom
                    )
                    left += (bigCellWidth + spacing)
                    view.clipTopRightCorner()
                }
                else -> {
                    layoutDecorated(
                        view,
                        left,
                        top,
                        left + cellWidth,
                        top + cellHeight
                    )
                    top += (cellHeight + spacing)

                    // 如果底部超出屏幕，那设置下一个View的位置
                    if (top >= bottom - paddingTop - spacing) {
                        // Example with both paddings 0, height 202 and spacing 2: cellHeight is
                        // 100. After the first tile, top is 102, below the limit of 200; after the
                        // second it is 204, which resets top and moves left to the next column.
                        top = paddingTop
                        left += (cellWidth + spacing)
                    }

                    // Positions 3 and 4 form the last column, so they get the block's rounded
                    // right-hand corners.
                    when (index) {
                        3 -> itemViewBottom = view
                        4 -> itemViewTop = view
                    }
                }
            }
        }
        itemViewBottom.clipBottomLeftCorner()
        itemViewTop.clipTopLeftCorner()
        // left has already been advanced past the last column, so the content width handed over
        // includes one trailing spacing.
        updateMaxScrollOffset(left)
    }

    /**
     * Places two wide tiles, then four small tiles in two columns. Positions 4 and 5 end the block
     * and get its rounded right-hand corners.
     */
    private fun layoutSixItems(recycler: RecyclerView.Recycler) {
        var left = edgeMargin
        var top = paddingTop
        val bottom = height - paddingBottom
        var itemViewTop: View? = null
        var itemViewBottom: View? = null
        for (index in 0 until itemCount) {
            val view = recycler.getViewForPosition(index)
            addView(view)
            measureChild(view, 0, 0)
            if (index < 2) {
                layoutDecorated(
                    view,
                    left,
                    top,
                    left + bigCellWidth,
                    bottom
                )
                left += (bigCellWidth + spacing)
                if (index == 0) {
                    view.clipTopRightCorner()
                }
            } else {
                layoutDecorated(
                    view,
                    left,
                    top,
                    left + cellWidth,
                    top + cellHeight
                )
                top += (cellHeight + spacing)

                // 如果底部超出屏幕，那设置下一个View的位置
                if (top >= bottom - paddingTop - spacing) {
                    top = paddingTop
                    left += (cellWidth + spacing)
                }

                when (index) {
                    4 -> itemViewBottom = view
                    5 -> itemViewTop = view
                }
            }
        }
        itemViewBottom.clipBottomLeftCorner()
        itemViewTop.clipTopLeftCorner()
        updateMaxScrollOffset(left)
    }

    /**
     * Used for seven or more items: one wide tile and six small tiles in three columns. Only
     * positions 0 through 6 are fetched, whatever itemCount is.
     */
    private fun layoutManyItems(recycler: RecyclerView.Recycler) {
        var left = edgeMargin
        var top = paddingTop
        val bottom = height - paddingBottom
        var itemViewTop: View? = null
        var itemViewBottom: View? = null
        for (index in 0 until 7) {
            val view = recycler.getViewForPosition(index)
            addView(view)
            measureChild(view, 0, 0)
            when (index) {
                0 -> {
                    layoutDecorated(
                        view,
                        left,
                        top,
                        left + bigCellWidth,
                        bottom
                    )
                    left += (bigCellWidth + spacing)
                    view.clipTopRightCorner()
                }
                else -> {
                    layoutDecorated(
                        view,
                        left,
                        top,
                        left + cellWidth,
                        top + cellHeight
                    )
                    top += (cellHeight + spacing)

                    // 如果底部超出屏幕，那设置下一个View的位置
                    if (top >= bottom - paddingTop - spacing) {
                        top = paddingTop
                        left += (cellWidth + spacing)
                    }

                    when (index) {
                        5 -> itemViewBottom = view
                        // Position 6 is the bottom tile of the last column. Its overlay is drawn
                        // from the view's laid-out size, so this must come after layoutDecorated.
                        6 -> {
                            // 最后一格盖上“所有图片”的模糊遮罩
                            val overlayDrawable = view.createOverlayDrawable()
                            if (overlayDrawable != null) {
                                Log.i("ddd", "wrapMore: ${overlayDrawable.bounds}")
                                // View overlays draw above the view's content. Their extent comes
                                // from the drawable bounds, which createOverlayDrawable sets to
                                // the whole view.
                                view.overlay.add(overlayDrawable)
                            }
                            itemViewTop = view
                        }
                    }
                }
            }
        }
        itemViewBottom.clipBottomLeftCorner()
        itemViewTop.clipTopLeftCorner()
        updateMaxScrollOffset(left)
    }

    /**
     * Extends the outline past the left and bottom edges, so only the top-right corner shows as
     * rounded.
     */
    private fun View?.clipBottomLeftCorner() {
        this ?: return
        setRadius(
            -cornerRadius.toInt(),
            0,
            width,
            height + cornerRadius.toInt(),
            cornerRadius
        )
    }

    /**
     * Extends the outline past the left and top edges, so only the bottom-right corner shows as
     * rounded.
     */
    private fun View?.clipTopLeftCorner() {
        this ?: return
        setRadius(
            -cornerRadius.toInt(),
            -cornerRadius.toInt(),
            width,
            height,
            cornerRadius
        )
    }

    /**
     * Extends the outline past the right edge, so the two left corners show as rounded.
     */
    private fun View?.clipTopRightCorner() {
        this ?: return
        setRadius(
            0,
            0,
            width + cornerRadius.toInt(),
            height,
            cornerRadius
        )
    }

    /**
     * Extends the outline past the left edge, so the two right corners show as rounded.
     */
    private fun View?.clipLeftCorners() {
        this ?: return
        setRadius(
            -cornerRadius.toInt(),
            0,
            width,
            height,
            cornerRadius
        )
    }

    /**
     * The rectangle and radius are captured when this is called, so the outline keeps that size
     * even if the view is later resized. clipToOutline then limits drawing to it.
     */
    private fun View?.setRadius(left: Int, top: Int, right: Int, bottom: Int, radius: Float) {
        this ?: return
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    left,
                    top,
                    right,
                    bottom,
                    radius
                )
            }
        }
        clipToOutline = true
    }

    /**
     * offset is the content's right edge, in the same coordinates as width. If the content
     * overhangs, the maximum scroll leaves edgeMargin free on the right: edge 1500, width 1080 and
     * edgeMargin 60 give 480. An edge at or under the width gives 0.
     */
    private fun updateMaxScrollOffset(offset: Int) {
        maxScrollOffset = if (offset > width) {
            offset - width + edgeMargin
        } else {
            0
        }
    }

    /**
     * 显示更多items
     */
    private fun View?.createOverlayDrawable(): Drawable? {
        // Returns null only for a null receiver; otherwise it always returns a drawable covering
        // the whole view.
        this ?: return null
        val bounds = Rect(0, 0, width, height)
        val bmp = blurViewToBitmap()
        val canvas = Canvas(bmp)
        val textPaint = Paint()
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = DisplayUtil.sp2px(12f).toFloat()
        textPaint.typeface = Typeface.DEFAULT_BOLD
        val fontMetrics = textPaint.fontMetrics
        val top = fontMetrics.top
        val bottom = fontMetrics.bottom
        val baseX = bounds.centerX()
        // Centers the text vertically, since fontMetrics.top is negative and bottom is positive.
        // With top -40, bottom 10 and centerY 100, the baseline is 115 and the glyphs span
        // 75..125.
        val baseY = bounds.centerY() - (top / 2) - (bottom / 2)

        // 画背景
        val shadePaint = Paint()
        shadePaint.color = Color.parseColor("#85000000")
        // The blur mask softens the edges of the translucent shade rectangle.
        shadePaint.maskFilter = BlurMaskFilter(
            DisplayUtil.dp2px(4f).toFloat(),
            BlurMaskFilter.Blur.NORMAL
        )
        canvas.drawRect(bounds, shadePaint)
        // itemCount is the total adapter count, which can exceed the seven tiles shown.
        canvas.drawText("所有图片($itemCount)", baseX.toFloat(), baseY, textPaint)
        val overlayDrawable = BitmapDrawable(this.resources, bmp)
        overlayDrawable.bounds = bounds
        return overlayDrawable
    }

    /**
     * 模糊View
     */
    private fun View.blurViewToBitmap(): Bitmap {
        // Renders the view into a new ARGB_8888 bitmap and blurs it with ScriptIntrinsicBlur at
        // radius 16, within the intrinsic's limit of 25. The result is copied back into the same
        // bitmap, which the caller then draws on.
        val rs = RenderScript.create(context)
        // Width and height must be positive here, or createBitmap throws. The callers reach this
        // only after layoutDecorated.
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        this.draw(canvas)
        val blurInput = Allocation.createFromBitmap(rs, bmp)
        val blurOutput = Allocation.createTyped(rs, blurInput.type)
        // U8_4 matches the four 8-bit channels of an ARGB_8888 bitmap.
        val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        blur.setRadius(16f)
        blur.setInput(blurInput)
        blur.forEach(blurOutput)
        blurOutput.copyTo(bmp)
        return bmp
    }

    /**
     * Holds the fixed sizes for this layout, each converted through DisplayUtil from the given
     * value. The lazy fields call each one once per instance.
     */
    companion object {

        /** 边缘外边距 */
        private fun edgeMarginDp() = DisplayUtil.dp2px(20f)

        /** 边距 */
        private fun spacingDp() = DisplayUtil.dp2px(2f)

        /** 小格宽度 */
        private fun cellWidthDp() = DisplayUtil.dp2px(100f)

        /** 大格宽度 */
        private fun bigCellWidthDp() = DisplayUtil.dp2px(200f)

        /** 圆角半径 */
        private fun cornerRadiusDp() = DisplayUtil.dp2px(10f).toFloat()
    }
}
