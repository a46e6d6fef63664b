package kotlinx.android.synthetic.main.fragment_nickname

// Views of res/layout/fragment_nickname.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.btn_confirm get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_confirm)
val androidx.fragment.app.Fragment.tips_et_nickname get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.TipsEditText>(this, com.aldemex.activity.R.id.tips_et_nickname)
