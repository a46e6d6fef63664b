package kotlinx.android.synthetic.main.layout_rate_bottom.view

// Views of res/layout/layout_rate_bottom.xml that the Kotlin code reads through this package.

val android.view.View.areaEt get() = findViewById<com.aldemex.activity.common.widget.view.AreaEditText>(com.aldemex.activity.R.id.areaEt)
val android.view.View.btn_submit get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_submit)
val android.view.View.img_close get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.img_close)
val android.view.View.layout_flex get() = findViewById<com.google.android.flexbox.FlexboxLayout>(com.aldemex.activity.R.id.layout_flex)
val android.view.View.layout_suggestions get() = findViewById<android.widget.LinearLayout>(com.aldemex.activity.R.id.layout_suggestions)
val android.view.View.rate_star get() = findViewById<com.aldemex.activity.common.widget.view.RatingStarLottie>(com.aldemex.activity.R.id.rate_star)
val android.view.View.text_bad_tips get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_bad_tips)
val android.view.View.text_fun_title get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_fun_title)
val android.view.View.text_star_tips get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_star_tips)
val android.view.View.text_title get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_title)
