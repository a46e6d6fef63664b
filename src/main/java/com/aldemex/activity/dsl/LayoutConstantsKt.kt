/*
 * Gives short top-level names to Android framework and ConstraintLayout constants, so layout code
 * in this package can use them without importing each owning class. Each is a plain val rather
 * than const, so Java callers read it through a getter on the class that the JvmName annotation
 * names LayoutConstantsKt.
 */
@file:JvmName("LayoutConstantsKt")

package com.aldemex.activity.dsl

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet

val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT

val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT

val NO_MARGIN = 0

val SCALE_FIT_XY = ImageView.ScaleType.FIT_XY

val SCALE_CENTER_CROP = ImageView.ScaleType.CENTER_CROP

val SCALE_CENTER = ImageView.ScaleType.CENTER

val SCALE_CENTER_INSIDE = ImageView.ScaleType.CENTER_INSIDE

val SCALE_FIT_CENTER = ImageView.ScaleType.FIT_CENTER

val SCALE_FIT_END = ImageView.ScaleType.FIT_END

val SCALE_MATRIX = ImageView.ScaleType.MATRIX

val SCALE_FIT_START = ImageView.ScaleType.FIT_START

/**
 * Anchor sides passed to ConstraintSet.connect; START and END follow the layout direction, while
 * LEFT and RIGHT stay fixed.
 */
val CONSTRAINT_START = ConstraintSet.START

val CONSTRAINT_END = ConstraintSet.END

val CONSTRAINT_TOP = ConstraintSet.TOP

val CONSTRAINT_BOTTOM = ConstraintSet.BOTTOM

val CONSTRAINT_BASELINE = ConstraintSet.BASELINE

val CONSTRAINT_RIGHT = ConstraintSet.RIGHT

val CONSTRAINT_LEFT = ConstraintSet.LEFT

val CHAIN_PACKED = ConstraintSet.CHAIN_PACKED

val CHAIN_SPREAD_INSIDE = ConstraintSet.CHAIN_SPREAD_INSIDE

val IME_ACTION_SEARCH = EditorInfo.IME_ACTION_SEARCH

val IME_ACTION_NEXT = EditorInfo.IME_ACTION_NEXT

val IME_ACTION_DONE = EditorInfo.IME_ACTION_DONE

/**
 * Gradient type values for GradientDrawable.setGradientType.
 */
val GRADIENT_RADIAL = GradientDrawable.RADIAL_GRADIENT

val GRADIENT_SWEEP = GradientDrawable.SWEEP_GRADIENT

val ORIENTATION_TOP_BOTTOM = GradientDrawable.Orientation.TOP_BOTTOM

val ORIENTATION_TR_BL = GradientDrawable.Orientation.TR_BL

val ORIENTATION_RIGHT_LEFT = GradientDrawable.Orientation.RIGHT_LEFT

val ORIENTATION_BR_TL = GradientDrawable.Orientation.BR_TL

val ORIENTATION_BOTTOM_TOP = GradientDrawable.Orientation.BOTTOM_TOP

val ORIENTATION_BL_TR = GradientDrawable.Orientation.BL_TR

val ORIENTATION_LEFT_RIGHT = GradientDrawable.Orientation.LEFT_RIGHT

val ORIENTATION_TL_BR = GradientDrawable.Orientation.TL_BR

val SHAPE_OVAL = GradientDrawable.OVAL

val SHAPE_LINE = GradientDrawable.LINE

val SHAPE_RING = GradientDrawable.RING

val TEXT_STYLE_BOLD = Typeface.BOLD

val TEXT_STYLE_ITALIC = Typeface.ITALIC

val STATE_ENABLED = android.R.attr.state_enabled

/**
 * In a state list, a negated state attribute id matches when that state is off, so each positive
 * and negative pair covers both sides of one state.
 */
val STATE_DISABLED = -android.R.attr.state_enabled

val STATE_PRESSED = android.R.attr.state_pressed

val STATE_NOT_PRESSED = -android.R.attr.state_pressed

val STATE_FOCUSED = android.R.attr.state_focused

val STATE_NOT_FOCUSED = -android.R.attr.state_focused

val STATE_SELECTED = android.R.attr.state_selected

val STATE_NOT_SELECTED = -android.R.attr.state_selected

/**
 * These are input classes without variation flags; variants are formed by combining them with
 * InputType flags using bitwise or.
 */
val INPUT_TYPE_NUMBER = InputType.TYPE_CLASS_NUMBER

val INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT

/**
 * Unit code for TextView.setTextSize(unit, size), which measures the size in scaled pixels.
 */
val TEXT_UNIT_SP = TypedValue.COMPLEX_UNIT_SP

val ELLIPSIZE_END = TextUtils.TruncateAt.END

val ELLIPSIZE_MARQUEE = TextUtils.TruncateAt.MARQUEE

val ELLIPSIZE_MIDDLE = TextUtils.TruncateAt.MIDDLE

val ELLIPSIZE_START = TextUtils.TruncateAt.START

/**
 * Initial text value, the digit zero as a string.
 */
val DEFAULT_TEXT = "0"
