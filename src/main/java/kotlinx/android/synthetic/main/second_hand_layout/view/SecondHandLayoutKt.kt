/*
 * Typed getters for the second-hand layout's views, each a findViewById on the receiver at every
 * read. The getters come in two parallel sets, second_ and third_, and each set has a
 * ConstraintLayout, an ImageView and three TextViews with ids ending name_tv, unit_tv and
 * value_tv.
 */
package kotlinx.android.synthetic.main.second_hand_layout.view

// Views of res/layout/second_hand_layout.xml that the Kotlin code reads through this package.

val android.view.View.second_iv get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.second_iv)
val android.view.View.second_layout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(com.aldemex.activity.R.id.second_layout)
val android.view.View.second_name_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.second_name_tv)
val android.view.View.second_unit_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.second_unit_tv)
val android.view.View.second_value_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.second_value_tv)
/**
 * The third set's image getter is third_img, while the second set's is second_iv; callers must use
 * the names as written.
 */
val android.view.View.third_img get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.third_img)
val android.view.View.third_layout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(com.aldemex.activity.R.id.third_layout)
val android.view.View.third_name_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.third_name_tv)
val android.view.View.third_unit_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.third_unit_tv)
val android.view.View.third_value_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.third_value_tv)
