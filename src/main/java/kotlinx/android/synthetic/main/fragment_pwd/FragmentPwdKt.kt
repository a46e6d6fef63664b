/*
 * Fragment getters for the password layout: the next button, the find-password container and text,
 * the code text and the tips edit text.
 */
package kotlinx.android.synthetic.main.fragment_pwd

// Views of res/layout/fragment_pwd.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.btn_next get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_next)
val androidx.fragment.app.Fragment.layout_findPwd get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.LinearLayout>(this, com.aldemex.activity.R.id.layout_findPwd)
val androidx.fragment.app.Fragment.text_code get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_code)
val androidx.fragment.app.Fragment.text_findPwd get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_findPwd)
/**
 * tips_et is a TipsEditText from the app's common.widget.view package. The tips_et_nickname and
 * tips_et_phone names in other packages use the same class under different ids.
 */
val androidx.fragment.app.Fragment.tips_et get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.TipsEditText>(this, com.aldemex.activity.R.id.tips_et)
