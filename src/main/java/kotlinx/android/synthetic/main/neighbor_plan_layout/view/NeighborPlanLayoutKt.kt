package kotlinx.android.synthetic.main.neighbor_plan_layout.view

// Views of res/layout/neighbor_plan_layout.xml that the Kotlin code reads through this package.

val android.view.View.icon_img get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.icon_img)
val android.view.View.youlin_name_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.youlin_name_tv)
