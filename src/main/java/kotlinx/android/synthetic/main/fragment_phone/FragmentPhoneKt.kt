/*
 * Fragment getters for the phone entry layout: the region edit text, the next button, a constraint
 * Group, two image views and a checkbox view.
 */
package kotlinx.android.synthetic.main.fragment_phone

// Views of res/layout/fragment_phone.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.areaEt get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.RegionEditText>(this, com.aldemex.activity.R.id.areaEt)
val androidx.fragment.app.Fragment.btn_next get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_next)
/**
 * A ConstraintLayout Group holds no children itself. Changing its visibility is applied to the
 * views it references, so one read can show or hide several views.
 */
val androidx.fragment.app.Fragment.group_other get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.constraintlayout.widget.Group>(this, com.aldemex.activity.R.id.group_other)
val androidx.fragment.app.Fragment.login_auth get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.login_auth)
val androidx.fragment.app.Fragment.login_wechat get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.login_wechat)
val androidx.fragment.app.Fragment.secret_view get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.SecretCheckBoxView>(this, com.aldemex.activity.R.id.secret_view)
