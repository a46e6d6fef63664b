package kotlinx.android.synthetic.main.fragment_search_special

// Views of res/layout/fragment_search_special.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.recycler_special get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.aldemex.activity.R.id.recycler_special)
