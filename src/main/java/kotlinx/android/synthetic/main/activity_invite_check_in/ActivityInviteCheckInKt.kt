/*
 * Reads the region edit text and next button by id for Activity, Dialog and Fragment receivers.
 * The same two names and types also appear in the fragment_phone package for Fragment receivers,
 * so only one of the two should be wildcard-imported per file.
 */
package kotlinx.android.synthetic.main.activity_invite_check_in

// Views of res/layout/activity_invite_check_in.xml that the Kotlin code reads through this package.

val android.app.Activity.areaEt get() = findViewById<com.aldemex.activity.common.widget.view.RegionEditText>(com.aldemex.activity.R.id.areaEt)
/**
 * Because of the cast to QMUIRoundButton, a view under this id that is not a QMUIRoundButton or
 * subclass makes the read fail.
 */
val android.app.Activity.btn_next get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_next)
val android.app.Dialog.areaEt get() = findViewById<com.aldemex.activity.common.widget.view.RegionEditText>(com.aldemex.activity.R.id.areaEt)
val android.app.Dialog.btn_next get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_next)
val androidx.fragment.app.Fragment.areaEt get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.RegionEditText>(this, com.aldemex.activity.R.id.areaEt)
val androidx.fragment.app.Fragment.btn_next get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_next)
