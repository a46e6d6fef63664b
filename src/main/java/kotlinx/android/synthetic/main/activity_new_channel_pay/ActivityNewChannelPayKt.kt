package kotlinx.android.synthetic.main.activity_new_channel_pay

// Views of res/layout/activity_new_channel_pay.xml that the Kotlin code reads through this package.

val android.app.Activity.parent_layout get() = findViewById<android.widget.RelativeLayout>(com.aldemex.activity.R.id.parent_layout)
val android.app.Dialog.parent_layout get() = findViewById<android.widget.RelativeLayout>(com.aldemex.activity.R.id.parent_layout)
val androidx.fragment.app.Fragment.parent_layout get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.RelativeLayout>(this, com.aldemex.activity.R.id.parent_layout)
