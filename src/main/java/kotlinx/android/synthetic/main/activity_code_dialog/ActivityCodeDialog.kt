package kotlinx.android.synthetic.main.activity_code_dialog

// Views of res/layout/activity_code_dialog.xml that the Kotlin code reads through this package.

val android.app.Activity.close_btn get() = findViewById<android.widget.ImageButton>(com.aldemex.activity.R.id.close_btn)
val android.app.Activity.code_img get() = findViewById<com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2>(com.aldemex.activity.R.id.code_img)
val android.app.Activity.confirm_btn get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.confirm_btn)
val android.app.Activity.content_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.content_tv)
val android.app.Dialog.close_btn get() = findViewById<android.widget.ImageButton>(com.aldemex.activity.R.id.close_btn)
val android.app.Dialog.code_img get() = findViewById<com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2>(com.aldemex.activity.R.id.code_img)
val android.app.Dialog.confirm_btn get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.confirm_btn)
val android.app.Dialog.content_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.content_tv)
val androidx.fragment.app.Fragment.close_btn get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageButton>(this, com.aldemex.activity.R.id.close_btn)
val androidx.fragment.app.Fragment.code_img get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2>(this, com.aldemex.activity.R.id.code_img)
val androidx.fragment.app.Fragment.confirm_btn get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.confirm_btn)
val androidx.fragment.app.Fragment.content_tv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.content_tv)
