package kotlinx.android.synthetic.main.fragment_new_channel_pay_progress

// Views of res/layout/fragment_new_channel_pay_progress.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.layout_title_bar get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, com.aldemex.activity.R.id.layout_title_bar)
val androidx.fragment.app.Fragment.progress_bar get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.QMUIProgressBar>(this, com.aldemex.activity.R.id.progress_bar)
