package kotlinx.android.synthetic.main.fragment_reset_phone

// Views of res/layout/fragment_reset_phone.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.btn_next get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_next)
val androidx.fragment.app.Fragment.phoneEt get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.TipsEditText>(this, com.aldemex.activity.R.id.phoneEt)
