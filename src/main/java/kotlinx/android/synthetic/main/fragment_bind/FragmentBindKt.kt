/*
 * Fragment-only getters for the head image, name, phone and bind button. Each one passes the
 * fragment and an id to SyntheticViews.find on every read.
 */
package kotlinx.android.synthetic.main.fragment_bind

// Views of res/layout/fragment_bind.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.btn_bind get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_bind)
val androidx.fragment.app.Fragment.image_head get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(this, com.aldemex.activity.R.id.image_head)
val androidx.fragment.app.Fragment.text_name get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_name)
/**
 * fragment_show_info also declares text_phone on Fragment with the same TextView type, so import
 * only one of the two packages unqualified.
 */
val androidx.fragment.app.Fragment.text_phone get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_phone)
