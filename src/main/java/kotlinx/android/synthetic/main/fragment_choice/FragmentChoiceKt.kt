package kotlinx.android.synthetic.main.fragment_choice

// Views of res/layout/fragment_choice.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.layout_phone get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout>(this, com.aldemex.activity.R.id.layout_phone)
val androidx.fragment.app.Fragment.layout_pwd get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.LinearLayout>(this, com.aldemex.activity.R.id.layout_pwd)
