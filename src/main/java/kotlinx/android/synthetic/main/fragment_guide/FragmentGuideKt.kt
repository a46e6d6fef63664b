/*
 * Fragment getters for the guide layout, each forwarding to SyntheticViews.find. banner is typed
 * Banner<*, *>, so with star projections callers can read its adapter but cannot pass a typed
 * adapter or data item without an explicit cast.
 */
package kotlinx.android.synthetic.main.fragment_guide

// Views of res/layout/fragment_guide.xml that the Kotlin code reads through this package (kept by hand).

val androidx.fragment.app.Fragment.banner get() = kotlinx.android.synthetic.SyntheticViews.find<com.youth.banner.Banner<*, *>>(this, com.aldemex.activity.R.id.banner)
val androidx.fragment.app.Fragment.btn_enter get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_enter)
val androidx.fragment.app.Fragment.indicator get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.Indicator.BannerIndicator>(this, com.aldemex.activity.R.id.indicator)
val androidx.fragment.app.Fragment.scroll_bg get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.HorizontalScrollView>(this, com.aldemex.activity.R.id.scroll_bg)
/**
 * Typed as plain View, so any view class under this id passes the cast.
 */
val androidx.fragment.app.Fragment.view_bg get() = kotlinx.android.synthetic.SyntheticViews.find<android.view.View>(this, com.aldemex.activity.R.id.view_bg)
