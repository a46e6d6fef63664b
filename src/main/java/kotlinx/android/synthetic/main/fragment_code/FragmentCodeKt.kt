/*
 * Fragment-only lookups for the code entry layout. The same names also exist with Activity and
 * Dialog receivers in code_act_layout, and text_pwd is the one addition here.
 */
package kotlinx.android.synthetic.main.fragment_code

// Views of res/layout/fragment_code.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.edit_code get() = kotlinx.android.synthetic.SyntheticViews.find<com.kenny.separatededittext.SeparatedEditText>(this, com.aldemex.activity.R.id.edit_code)
val androidx.fragment.app.Fragment.text_common_code get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_common_code)
val androidx.fragment.app.Fragment.text_error_tips get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_error_tips)
val androidx.fragment.app.Fragment.text_flag get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_flag)
/**
 * Among the code-entry packages only this one declares text_pwd, so code that uses it must import
 * fragment_code.
 */
val androidx.fragment.app.Fragment.text_pwd get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_pwd)
val androidx.fragment.app.Fragment.text_voice_code get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_voice_code)
