package kotlinx.android.synthetic.main.public_layout.view

// Views of res/layout/public_layout.xml that the Kotlin code reads through this package.

val android.view.View.second_layout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(com.aldemex.activity.R.id.second_layout)
val android.view.View.second_name_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.second_name_tv)
val android.view.View.second_unit_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.second_unit_tv)
val android.view.View.second_value_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.second_value_tv)
