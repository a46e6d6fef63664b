/*
 * Fragment getters for the search history section: its container, title text, clear icon and tag
 * flow.
 */
package kotlinx.android.synthetic.main.fragment_search_init

// Views of res/layout/fragment_search_init.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.search_clear_image get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.search_clear_image)
val androidx.fragment.app.Fragment.search_history_layout get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, com.aldemex.activity.R.id.search_history_layout)
/**
 * Typed as the FlowTagLayout in common.widget.view, so any view under this id that is not that
 * class fails the cast.
 */
val androidx.fragment.app.Fragment.search_history_tag get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.FlowTagLayout>(this, com.aldemex.activity.R.id.search_history_tag)
val androidx.fragment.app.Fragment.search_history_tv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.search_history_tv)
