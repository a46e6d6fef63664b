/*
 * Declares only Fragment getters for this layout, so an Activity or Dialog that shows it cannot
 * use these names and must call findViewById itself. Each getter forwards the fragment and an id
 * to SyntheticViews.find.
 */
package kotlinx.android.synthetic.main.activity_qrcode

// Views of res/layout/activity_qrcode.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.image_back get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.image_back)
val androidx.fragment.app.Fragment.image_logo get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.image_logo)
val androidx.fragment.app.Fragment.image_tips get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.image_tips)
val androidx.fragment.app.Fragment.iv_qr_code get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.iv_qr_code)
/**
 * The requested class is the QMUIRoundConstraintLayout in the app's common.widget.view package,
 * not a library class of that name.
 */
val androidx.fragment.app.Fragment.layout_open_door get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout>(this, com.aldemex.activity.R.id.layout_open_door)
