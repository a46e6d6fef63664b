package kotlinx.android.synthetic.main.fragment_show_info

// Views of res/layout/fragment_show_info.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.btn get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn)
val androidx.fragment.app.Fragment.text_phone get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_phone)
