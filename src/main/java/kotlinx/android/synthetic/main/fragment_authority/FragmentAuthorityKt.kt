package kotlinx.android.synthetic.main.fragment_authority

// Views of res/layout/fragment_authority.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.btn_next get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_next)
