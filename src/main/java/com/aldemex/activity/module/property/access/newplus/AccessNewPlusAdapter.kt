/*
 * Shows access-control entries in a list that can be collapsed to its first four entries or
 * expanded, and marks the entry being opened and the entries whose last attempt failed. The caller
 * passes the full list to setItems, picks an entry with setSelectedPosition and reports the
 * outcome with markResult, and each of these refreshes rows. convert then redraws a row from
 * selectedPosition and retryPositions. A selected row runs a frame animation plus a looping sweep
 * whose AnimatorSet is kept in the sweep view's tag, so later binds can cancel it.
 */
package com.aldemex.activity.module.property.access.newplus

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.utils.DrawableUtil
import com.aldemex.activity.module.property.access.plus.AccessControlItem
import com.aldemex.activity.module.property.access.plus.describeItem
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.Logger

class AccessNewPlusAdapter :
    QuickAdapter<AccessControlItem>(R.layout.access_control_wr_item_layout),
    DraggableModule {
    /**
     * Copy of the last list given to setItems; the adapter's own data holds only the part
     * currently displayed.
     */
    private var items: List<AccessControlItem>? = null
    private var showAll = false
    /**
     * Display position of the entry being opened, or -1 for none; while it is 0 or more every
     * retry label is hidden.
     */
    private var selectedPosition = -1
    private var netEnabled = true
    private var swipeEnabled = true
    private val collapsedCount = 4
    // positions whose last open attempt failed; these show the retry label
    private val retryPositions = HashSet<Int>()

    fun getShowAll(): Boolean {
        return showAll
    }

    fun hasSelectedPosition(): Boolean {
        return selectedPosition >= 0
    }

    fun setShowAll(showAll: Boolean) {
        // Returning on an unchanged value avoids rebuilding the displayed list.
        if (this.showAll == showAll) return
        this.showAll = showAll
        updateList()
    }

    fun updateList() {
        val source = items.orEmpty()
        // With no stored items the call returns without touching the displayed list.
        if (source.isEmpty()) return
        // Example: ten stored items, collapsed, show items 0 to 3; two stored items show both,
        // because the count is capped at the list size.
        val display = if (showAll) source else source.subList(0, collapsedCount.coerceAtMost(source.size))
        setList(display.toList())
    }

    fun setItems(items: List<AccessControlItem>) {
        this.items = items.toList()
        // Retry marks refer to positions in the previous list, so they are dropped.
        retryPositions.clear()
        updateList()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyItemChanged(position)
    }

    fun markResult(position: Int, success: Boolean) {
        // Negative positions are ignored and the selection stays in place.
        if (position < 0) return
        // Clearing the selection lets convert show retry labels again.
        selectedPosition = -1
        if (success) {
            retryPositions.remove(position)
        } else {
            retryPositions.add(position)
        }
        notifyItemChanged(position)
    }

    fun toggleShowAll() {
        setShowAll(!showAll)
    }

    private fun playAnimationView(animationView: View) {
        // The tag holds the set started by an earlier call for this view; it is cancelled so two
        // sweeps do not drive the view at once.
        val animatorSet = animationView.tag as? AnimatorSet
        if (animatorSet != null && animatorSet.isRunning) {
            animatorSet.cancel()
        }
        val colors = intArrayOf(0xFFFFFF, 0x27FFFFFF, 0x4CFFFFFF)
        val leftDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply { shape = GradientDrawable.RECTANGLE }
        val rightDrawable = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors).apply { shape = GradientDrawable.RECTANGLE }
        // Example: the first half moves the view from -128dp to 207dp (335 - 128), the second from
        // 335dp back to 0, each over 1500 ms, so one pass takes 3000 ms.
        val animWidth = DisplayUtil.dp2px(animationView.context, 128f).toFloat()
        val maxWidth = DisplayUtil.dp2px(animationView.context, 335f).toFloat()
        animationView.translationX = 0f
        val leftAnimator = ObjectAnimator.ofFloat(animationView, "translationX", -animWidth, maxWidth - animWidth).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    animationView.background = leftDrawable
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        val rightAnimator = ObjectAnimator.ofFloat(animationView, "translationX", maxWidth, 0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    animationView.background = rightDrawable
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        AnimatorSet().apply {
            playSequentially(leftAnimator, rightAnimator)
            addListener(object : Animator.AnimatorListener {
                // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps a
                // cancelled set from restarting itself.
                private var isCancel = false
                override fun onAnimationStart(animation: Animator) {
                    isCancel = false
                    animationView.visibility = View.VISIBLE
                }
                override fun onAnimationEnd(animation: Animator) {
                    if (!isCancel) {
                        // Restarting the finished set makes the sweep loop; while the view is
                        // detached the restart waits for reattachment.
                        if (animationView.isAttachedToWindow) {
                            animation.start()
                        } else {
                            animationView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {
                                    v.removeOnAttachStateChangeListener(this)
                                    // The identity check skips the restart when the tag was
                                    // cleared or replaced by another set in the meantime.
                                    if (!isCancel && v.tag === animation) animation.start()
                                }
                                override fun onViewDetachedFromWindow(v: View) {}
                            })
                        }
                    }
                }
                override fun onAnimationCancel(animation: Animator) {
                    isCancel = true
                    animationView.visibility = View.GONE
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
            // Stored so the next play or stop call for this view can find and cancel this set.
            animationView.tag = this
        }
    }

    private fun stopAnimationView(animationView: View) {
        val animatorSet = animationView.tag as? AnimatorSet ?: return
        Logger.d("mAnimationPosition", "stopAnimationView")
        animatorSet.cancel()
        // Clearing the tag also blocks a restart pending on reattach, since that listener compares
        // the tag with the set.
        animationView.tag = null
    }

    override fun convert(holder: BaseViewHolder, item: AccessControlItem) {
        val position = holder.layoutPosition
        val itemLayout = holder.getView<QMUIRoundRelativeLayout>(R.id.item_layout)
        holder.setText(R.id.name_tv, item.describeItem())
        val imageView = holder.getView<ImageView>(R.id.img)
        val animationView = holder.getView<View>(R.id.animation_view)
        // Example: with selectedPosition 2 the label is hidden on every row; with no selection it
        // shows only on rows in retryPositions.
        holder.setGone(R.id.retry_tv, selectedPosition >= 0 || !retryPositions.contains(position))
        if (selectedPosition > -1 && position == selectedPosition) {
            DrawableUtil.setRoundDrawableColor(itemLayout, Color.parseColor("#7B94C8"))
            imageView.visibility = View.VISIBLE
            (imageView.drawable as AnimationDrawable).start()
            playAnimationView(animationView)
        } else {
            imageView.visibility = View.GONE
            DrawableUtil.setRoundDrawableColor(itemLayout, Color.parseColor("#FFFFFF"))
            if (imageView.drawable is AnimationDrawable) {
                (imageView.drawable as AnimationDrawable).stop()
            }
            // Rows are recycled, so an unselected row must stop any sweep left from an earlier
            // bind.
            stopAnimationView(animationView)
        }
        val netTv = holder.getView<TextView>(R.id.net_tv)
        holder.setGone(R.id.net_tv, !item.canNet())
        holder.setVisible(R.id.function_layout, true)
        netTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (netEnabled) R.drawable.vector_drawable_icon_network_default else R.drawable.vector_drawable_icon_network_disable,
            0,
            0,
            0
        )
        netTv.setTextColor(ContextCompat.getColor(
            netTv.context,
            if (netEnabled) R.color.text_primary else R.color.text_disabled
        ))
    }
}
