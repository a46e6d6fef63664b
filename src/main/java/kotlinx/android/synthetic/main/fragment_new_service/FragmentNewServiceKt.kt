/*
 * Fragment getters for the service list, its refresh wrapper and the top bar, each a new lookup
 * through SyntheticViews.find per read.
 */
package kotlinx.android.synthetic.main.fragment_new_service

// Views of res/layout/fragment_new_service.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.recycle_view get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.aldemex.activity.R.id.recycle_view)
/**
 * fragment_die_home declares refresh_layout with the same receiver and type, and fragment_tab_home
 * does the same for top_bar_layout. Wildcard imports of both packages therefore make the name
 * ambiguous.
 */
val androidx.fragment.app.Fragment.refresh_layout get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.ShakeSmartRefreshLayout>(this, com.aldemex.activity.R.id.refresh_layout)
val androidx.fragment.app.Fragment.top_bar_layout get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.QMUITopBarLayout>(this, com.aldemex.activity.R.id.top_bar_layout)
