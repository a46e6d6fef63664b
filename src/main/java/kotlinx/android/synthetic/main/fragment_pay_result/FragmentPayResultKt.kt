/*
 * Fragment getters for the payment result screen: the title bar, the animation, the status and
 * bill text views, and the discount and signing containers. Each read calls SyntheticViews.find
 * again, so filling the five tv-prefixed text views costs five searches per pass. The names are
 * declared only for Fragment receivers.
 */
package kotlinx.android.synthetic.main.fragment_pay_result

// Views of res/layout/fragment_pay_result.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.discount_layout get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.LinearLayout>(this, com.aldemex.activity.R.id.discount_layout)
/**
 * fragment_new_channel_pay_progress declares layout_title_bar with the same Fragment receiver and
 * ConstraintLayout type, so only one of the two packages can be wildcard-imported where the name
 * is used.
 */
val androidx.fragment.app.Fragment.layout_title_bar get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, com.aldemex.activity.R.id.layout_title_bar)
/**
 * Typed as LottieAnimationView, so callers reach its playback methods without a cast.
 */
val androidx.fragment.app.Fragment.lottie get() = kotlinx.android.synthetic.SyntheticViews.find<com.airbnb.lottie.LottieAnimationView>(this, com.aldemex.activity.R.id.lottie)
val androidx.fragment.app.Fragment.pay_status_tv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.pay_status_tv)
val androidx.fragment.app.Fragment.signing_layout get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout>(this, com.aldemex.activity.R.id.signing_layout)
val androidx.fragment.app.Fragment.tvBillTotal get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.tvBillTotal)
val androidx.fragment.app.Fragment.tvCreatedTime get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.tvCreatedTime)
val androidx.fragment.app.Fragment.tvPayType get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.tvPayType)
val androidx.fragment.app.Fragment.tvPaymentName get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.tvPaymentName)
val androidx.fragment.app.Fragment.tvWaterNum get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.tvWaterNum)
