package kotlinx.android.synthetic.main.fragment_house_feedback

// Views of res/layout/fragment_house_feedback.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.chooser_reason get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.TipsChooser>(this, com.aldemex.activity.R.id.chooser_reason)
val androidx.fragment.app.Fragment.tips_et_phone get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.TipsEditText>(this, com.aldemex.activity.R.id.tips_et_phone)
