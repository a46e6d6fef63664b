/*
 * Looks up the agree and disagree buttons and the privacy text by id on Activity, Dialog and
 * Fragment receivers, repeating the search on every read. The fragment_privacy_personal_info
 * package declares the same three names, ids and types. fragment_privacy, however, types
 * btn_disagree as a TextView, so the imported package decides the static type callers see.
 */
package kotlinx.android.synthetic.main.activity_privacy

// Views of res/layout/activity_privacy.xml that the Kotlin code reads through this package.

val android.app.Activity.btn_agree get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_agree)
val android.app.Activity.btn_disagree get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_disagree)
val android.app.Activity.text_privacy get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_privacy)
/**
 * Returns null until the dialog has been created, or if its content lacks this id.
 */
val android.app.Dialog.btn_agree get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_agree)
val android.app.Dialog.btn_disagree get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_disagree)
val android.app.Dialog.text_privacy get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_privacy)
val androidx.fragment.app.Fragment.btn_agree get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_agree)
val androidx.fragment.app.Fragment.btn_disagree get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_disagree)
val androidx.fragment.app.Fragment.text_privacy get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_privacy)
