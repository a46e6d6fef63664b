package kotlinx.android.synthetic.main.fragment_die_home

// Views of res/layout/fragment_die_home.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.recycler_flow get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.module.newHome.die.VisibleRecyclerView>(this, com.aldemex.activity.R.id.recycler_flow)
val androidx.fragment.app.Fragment.refresh_layout get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.ShakeSmartRefreshLayout>(this, com.aldemex.activity.R.id.refresh_layout)
