/*
 * Looks up the close icon, sliding tab strip and pager by id on Activity, Dialog and Fragment
 * receivers. None of the getters keeps a reference, so wiring the tab strip to the pager performs
 * two fresh lookups. Hold both in locals when they are used repeatedly.
 */
package kotlinx.android.synthetic.main.discount_map_layout

// Views of res/layout/discount_map_layout.xml that the Kotlin code reads through this package.

val android.app.Activity.close_iv get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.close_iv)
val android.app.Activity.tab_layout get() = findViewById<com.flyco.tablayout.SlidingTabLayout>(com.aldemex.activity.R.id.tab_layout)
/**
 * Typed as the CustomViewPager class in module.newHome, so any view under this id that is not a
 * CustomViewPager fails the cast.
 */
val android.app.Activity.view_pager get() = findViewById<com.aldemex.activity.module.newHome.CustomViewPager>(com.aldemex.activity.R.id.view_pager)
val android.app.Dialog.close_iv get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.close_iv)
val android.app.Dialog.tab_layout get() = findViewById<com.flyco.tablayout.SlidingTabLayout>(com.aldemex.activity.R.id.tab_layout)
val android.app.Dialog.view_pager get() = findViewById<com.aldemex.activity.module.newHome.CustomViewPager>(com.aldemex.activity.R.id.view_pager)
val androidx.fragment.app.Fragment.close_iv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.close_iv)
val androidx.fragment.app.Fragment.tab_layout get() = kotlinx.android.synthetic.SyntheticViews.find<com.flyco.tablayout.SlidingTabLayout>(this, com.aldemex.activity.R.id.tab_layout)
val androidx.fragment.app.Fragment.view_pager get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.module.newHome.CustomViewPager>(this, com.aldemex.activity.R.id.view_pager)
