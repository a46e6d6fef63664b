package kotlinx.android.synthetic.main.fragment_choice

// Views of res/layout/fragment_choice.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.layout_phone get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.layout.QMUIConstraintLayout>(this, com.aldemex.activity.R.id.layout_phone)
val androidx.fragment.app.Fragment.layout_pwd get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.layout.QMUIConstraintLayout>(this, com.aldemex.activity.R.id.layout_pwd)
