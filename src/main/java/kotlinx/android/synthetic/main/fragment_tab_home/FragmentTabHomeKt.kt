/*
 * Fragment getters for the home tab strip, the top bar and the pager, each looked up anew on every
 * read.
 */
package kotlinx.android.synthetic.main.fragment_tab_home

// Views of res/layout/fragment_tab_home.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.tabLayout get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.TabLayout.ZZETabLayout>(this, com.aldemex.activity.R.id.tabLayout)
val androidx.fragment.app.Fragment.top_bar_layout get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.QMUITopBarLayout>(this, com.aldemex.activity.R.id.top_bar_layout)
/**
 * ViewPager2 is a final class, so the view under this id must be exactly a ViewPager2.
 */
val androidx.fragment.app.Fragment.viewpager get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.viewpager2.widget.ViewPager2>(this, com.aldemex.activity.R.id.viewpager)
