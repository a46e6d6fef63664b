package kotlinx.android.synthetic.main.activity_person_example

// Views of res/layout/activity_person_example.xml that the Kotlin code reads through this package.

val android.app.Activity.image_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.image_tv)
val android.app.Activity.name_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.name_tv)
val android.app.Activity.phone_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.phone_tv)
val android.app.Activity.time_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.time_tv)
val android.app.Dialog.image_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.image_tv)
val android.app.Dialog.name_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.name_tv)
val android.app.Dialog.phone_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.phone_tv)
val android.app.Dialog.time_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.time_tv)
val androidx.fragment.app.Fragment.image_tv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.image_tv)
val androidx.fragment.app.Fragment.name_tv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.name_tv)
val androidx.fragment.app.Fragment.phone_tv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.phone_tv)
val androidx.fragment.app.Fragment.time_tv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.time_tv)
