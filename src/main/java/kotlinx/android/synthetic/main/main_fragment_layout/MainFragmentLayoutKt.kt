/*
 * Typed getters on a Fragment for views of the main fragment layout; each hands the fragment and
 * the id to SyntheticViews.find and returns that result typed as the stated class.
 */
package kotlinx.android.synthetic.main.main_fragment_layout

// Views of res/layout/main_fragment_layout.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.bottom_tab_layout get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.LottieTabLayout>(this, com.aldemex.activity.R.id.bottom_tab_layout)
val androidx.fragment.app.Fragment.drawer_layout get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.drawerlayout.widget.DrawerLayout>(this, com.aldemex.activity.R.id.drawer_layout)
val androidx.fragment.app.Fragment.history_layout get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.module.newHome.die.HistoryLayout>(this, com.aldemex.activity.R.id.history_layout)
/**
 * image_voice here takes a Fragment receiver, unlike the View getter of that name in the voice
 * helper package, so the receiver's type decides which one applies.
 */
val androidx.fragment.app.Fragment.image_voice get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.image_voice)
val androidx.fragment.app.Fragment.viewPager get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.viewpager2.widget.ViewPager2>(this, com.aldemex.activity.R.id.viewPager)
