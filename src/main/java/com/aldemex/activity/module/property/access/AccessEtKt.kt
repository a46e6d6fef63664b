/*
 * Runs a looping horizontal shimmer on any view and lets it be stopped later. startSweepAnimation
 * moves the view from left to right with a fading white gradient, then moves it back with the
 * mirrored gradient, and restarts the pair whenever it ends naturally. The running AnimatorSet is
 * kept in the view's tag. A new start cancels the previous set, and stopSweepAnimation cancels
 * whatever set it finds there. Cancelling ends the loop and hides the view with GONE, and each
 * start shows it again.
 */
@file:JvmName("AccessEtKt")

package com.aldemex.activity.module.property.access

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.Logger

fun View?.startSweepAnimation() {
    if (this == null) return

    // The tag holds the previous set. Cancelling it first keeps two sets from driving translationX
    // at once. The old set's cancel handler sets GONE, and the new set's start handler then sets
    // VISIBLE.
    val lastAnimation = this.tag
    if (lastAnimation is AnimatorSet && lastAnimation.isRunning) {
        lastAnimation.cancel()
    }
    // Each colour keeps white's RGB and replaces only the alpha byte. This gives a gradient from
    // fully transparent to partly opaque.
    val colors =
        intArrayOf(Color.WHITE and 0x00ffffff, Color.WHITE and 0x27ffffff, Color.WHITE and 0x4cffffff)

    val leftToRight =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
            shape = GradientDrawable.RECTANGLE
        }

    val rightToLeft =
        GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors).apply {
            shape = GradientDrawable.RECTANGLE
        }

    // The sweep distances are given in dp. The first leg runs from -128dp to 335dp - 128dp =
    // 207dp. The second leg runs from 335dp back to 0.
    val start = DisplayUtil.dpToPx(128F).toFloat()
    val end = DisplayUtil.dpToPx(335F).toFloat()
    // Clears any offset left by a set that was cancelled partway through.
    this.translationX = 0F
    val startAnimation = ObjectAnimator.ofFloat(this, "translationX", -start, end - start).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 1500L
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            // The background is swapped at the start of each leg. With LEFT_RIGHT the most opaque
            // colour sits at the right edge, which leads while the view moves right. RIGHT_LEFT
            // mirrors this for the return leg.
            override fun onAnimationStart(animator: Animator) {
                background = leftToRight
            }
        })
    }

    val endAnimation = ObjectAnimator.ofFloat(this, "translationX", end, 0F).apply {
        duration = 1500L
        interpolator = AccelerateDecelerateInterpolator()
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {
                background = rightToLeft
            }
        })
    }


    val animation = AnimatorSet().apply {
        playSequentially(startAnimation, endAnimation)
        addListener(object : Animator.AnimatorListener {

            // An AnimatorSet calls onAnimationEnd after a cancel as well. This flag separates that
            // case from a natural end, so a cancelled sweep does not restart itself.
            var canceled = false

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Loop the sweep until it is cancelled
                if (!canceled) {
                    // Restarting from the end handler makes the two-leg sweep repeat until it is
                    // cancelled.
                    animator.start()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                canceled = true
                this@startSweepAnimation.visibility = View.GONE
            }

            override fun onAnimationStart(animator: Animator) {
                canceled = false
                this@startSweepAnimation.visibility = View.VISIBLE
            }
        })
    }
    animation.start()

    // Stored after starting so that stopSweepAnimation and the next startSweepAnimation can reach
    // this set. Any other value in the view's tag is overwritten.
    this.tag = animation
}

/**
 * Does nothing unless the tag holds an AnimatorSet. Hiding the view happens in the set's own
 * cancel handler.
 */
fun View?.stopSweepAnimation() {
    if (this == null) return
    val animation = this.tag
    if (animation is AnimatorSet) {
        Logger.log("mAnimationPosition", "stopAnimationView")
        animation.cancel()
    }
}
