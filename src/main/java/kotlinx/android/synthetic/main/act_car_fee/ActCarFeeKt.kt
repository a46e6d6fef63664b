/*
 * Extension properties for the act_car_fee views recycler_view and sub_title, on Activity, Dialog
 * and androidx Fragment. Activity and Dialog getters call findViewById on every read. Fragment
 * getters go through SyntheticViews.find, which searches the fragment's view and gives null while
 * the fragment has none.
 */
package kotlinx.android.synthetic.main.act_car_fee

// Views of res/layout/act_car_fee.xml that the Kotlin code reads through this package.

val android.app.Activity.recycler_view get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.recycler_view)
val android.app.Activity.sub_title get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.sub_title)
val android.app.Dialog.recycler_view get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.recycler_view)
val android.app.Dialog.sub_title get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.sub_title)
/**
 * Reading these in onCreateView, before the view is returned, gives null.
 */
val androidx.fragment.app.Fragment.recycler_view get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.aldemex.activity.R.id.recycler_view)
val androidx.fragment.app.Fragment.sub_title get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.sub_title)
