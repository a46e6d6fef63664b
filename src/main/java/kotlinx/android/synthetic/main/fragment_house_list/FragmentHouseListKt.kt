package kotlinx.android.synthetic.main.fragment_house_list

// Views of res/layout/fragment_house_list.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.rv_house get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.aldemex.activity.R.id.rv_house)
