/*
 * Exposes one RecyclerView by id on Activity, Dialog and Fragment receivers, and each read
 * performs a new lookup in that receiver's view tree.
 */
package kotlinx.android.synthetic.main.activity_home_function_more

// Views of res/layout/activity_home_function_more.xml that the Kotlin code reads through this package.

val android.app.Activity.func_more_rv get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.func_more_rv)
/**
 * Null until the dialog has been created.
 */
val android.app.Dialog.func_more_rv get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.func_more_rv)
val androidx.fragment.app.Fragment.func_more_rv get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.aldemex.activity.R.id.func_more_rv)
