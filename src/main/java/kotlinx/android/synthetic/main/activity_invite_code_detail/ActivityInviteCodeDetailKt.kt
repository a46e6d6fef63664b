package kotlinx.android.synthetic.main.activity_invite_code_detail

// Views of res/layout/activity_invite_code_detail.xml that the Kotlin code reads through this package.

val android.app.Activity.llScreenshot get() = findViewById<android.widget.LinearLayout>(com.aldemex.activity.R.id.llScreenshot)
val android.app.Dialog.llScreenshot get() = findViewById<android.widget.LinearLayout>(com.aldemex.activity.R.id.llScreenshot)
val androidx.fragment.app.Fragment.llScreenshot get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.LinearLayout>(this, com.aldemex.activity.R.id.llScreenshot)
