/*
 * Gives the search screen's five views to any Activity, Dialog or Fragment as extension
 * properties. Each is a fresh lookup by id with no caching, so a loop should read a property once
 * into a local. Activity and Dialog variants search the receiver's window, while Fragment variants
 * hand the fragment and the id to SyntheticViews.find.
 */
package kotlinx.android.synthetic.main.act_search_project

// Views of res/layout/act_search_project.xml that the Kotlin code reads through this package.

val android.app.Activity.clear_img get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.clear_img)
/**
 * Nothing ties this getter to the search layout. Any Activity whose current content has a view
 * with this id gets that view back, and one without it gets null, since the getter adds no check
 * of its own.
 */
val android.app.Activity.recycler_view get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.recycler_view)
val android.app.Activity.search_cancel_button_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.search_cancel_button_tv)
val android.app.Activity.search_et get() = findViewById<android.widget.EditText>(com.aldemex.activity.R.id.search_et)
/**
 * Typed as LinearLayout, so the view under this id must be a LinearLayout or a subclass, and
 * callers get container methods rather than text methods.
 */
val android.app.Activity.tip_tv get() = findViewById<android.widget.LinearLayout>(com.aldemex.activity.R.id.tip_tv)
val android.app.Dialog.clear_img get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.clear_img)
val android.app.Dialog.recycler_view get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.recycler_view)
val android.app.Dialog.search_cancel_button_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.search_cancel_button_tv)
val android.app.Dialog.search_et get() = findViewById<android.widget.EditText>(com.aldemex.activity.R.id.search_et)
val android.app.Dialog.tip_tv get() = findViewById<android.widget.LinearLayout>(com.aldemex.activity.R.id.tip_tv)
val androidx.fragment.app.Fragment.clear_img get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.clear_img)
val androidx.fragment.app.Fragment.recycler_view get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.aldemex.activity.R.id.recycler_view)
val androidx.fragment.app.Fragment.search_cancel_button_tv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.search_cancel_button_tv)
val androidx.fragment.app.Fragment.search_et get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.EditText>(this, com.aldemex.activity.R.id.search_et)
val androidx.fragment.app.Fragment.tip_tv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.LinearLayout>(this, com.aldemex.activity.R.id.tip_tv)
