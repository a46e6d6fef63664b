package kotlinx.android.synthetic.main.fragment_verify_phone

// Views of res/layout/fragment_verify_phone.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.areaEt get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.RegionEditText>(this, com.aldemex.activity.R.id.areaEt)
val androidx.fragment.app.Fragment.btn_next get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_next)
