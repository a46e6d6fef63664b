/*
 * Fragment getters for the privacy consent layout, each forwarding to SyntheticViews.find.
 */
package kotlinx.android.synthetic.main.fragment_privacy

// Views of res/layout/fragment_privacy.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.btn_agree get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_agree)
/**
 * Typed as TextView, unlike the round-button type given to btn_disagree in activity_privacy and
 * fragment_privacy_personal_info, so the imported package fixes which methods callers see.
 */
val androidx.fragment.app.Fragment.btn_disagree get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.btn_disagree)
val androidx.fragment.app.Fragment.text_privacy get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_privacy)
