package kotlinx.android.synthetic.main.activity_super_search

// Views of res/layout/activity_super_search.xml that the Kotlin code reads through this package.

val android.app.Activity.et_search get() = findViewById<com.aldemex.activity.common.widget.commonview.ClearableEditText>(com.aldemex.activity.R.id.et_search)
val android.app.Activity.image_back get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.image_back)
val android.app.Activity.layout_root get() = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(com.aldemex.activity.R.id.layout_root)
val android.app.Activity.text_cancel get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_cancel)
val android.app.Dialog.et_search get() = findViewById<com.aldemex.activity.common.widget.commonview.ClearableEditText>(com.aldemex.activity.R.id.et_search)
val android.app.Dialog.image_back get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.image_back)
val android.app.Dialog.layout_root get() = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(com.aldemex.activity.R.id.layout_root)
val android.app.Dialog.text_cancel get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_cancel)
val androidx.fragment.app.Fragment.et_search get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.commonview.ClearableEditText>(this, com.aldemex.activity.R.id.et_search)
val androidx.fragment.app.Fragment.image_back get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.image_back)
val androidx.fragment.app.Fragment.layout_root get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.coordinatorlayout.widget.CoordinatorLayout>(this, com.aldemex.activity.R.id.layout_root)
val androidx.fragment.app.Fragment.text_cancel get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_cancel)
