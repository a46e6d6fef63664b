/*
 * Gives the code entry screen's separated edit text and four text views to Activity, Dialog and
 * Fragment receivers. The fragment_code package repeats five of these names with the same ids and
 * types for Fragment receivers and adds text_pwd, so a file importing both by wildcard gets
 * ambiguous Fragment getters. Each getter is computed, so every read is a fresh search of the
 * receiver's view tree.
 */
package kotlinx.android.synthetic.main.code_act_layout

// Views of res/layout/code_act_layout.xml that the Kotlin code reads through this package.

val android.app.Activity.edit_code get() = findViewById<com.kenny.separatededittext.SeparatedEditText>(com.aldemex.activity.R.id.edit_code)
/**
 * With an Activity receiver, the search covers the whole window content. It returns the first view
 * carrying this id, even one inside an attached fragment's layout.
 */
val android.app.Activity.text_common_code get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_common_code)
val android.app.Activity.text_error_tips get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_error_tips)
val android.app.Activity.text_flag get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_flag)
val android.app.Activity.text_voice_code get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_voice_code)
val android.app.Dialog.edit_code get() = findViewById<com.kenny.separatededittext.SeparatedEditText>(com.aldemex.activity.R.id.edit_code)
val android.app.Dialog.text_common_code get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_common_code)
val android.app.Dialog.text_error_tips get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_error_tips)
val android.app.Dialog.text_flag get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_flag)
val android.app.Dialog.text_voice_code get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_voice_code)
/**
 * Fragment variants leave the lookup, and what happens when the view is absent, to
 * SyntheticViews.find.
 */
val androidx.fragment.app.Fragment.edit_code get() = kotlinx.android.synthetic.SyntheticViews.find<com.kenny.separatededittext.SeparatedEditText>(this, com.aldemex.activity.R.id.edit_code)
val androidx.fragment.app.Fragment.text_common_code get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_common_code)
val androidx.fragment.app.Fragment.text_error_tips get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_error_tips)
val androidx.fragment.app.Fragment.text_flag get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_flag)
val androidx.fragment.app.Fragment.text_voice_code get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_voice_code)
