/*
 * Extension properties for the act_msg_type_setting views on Activity, Dialog and androidx
 * Fragment, each found again by id on every read. Fragment getters go through SyntheticViews.find
 * and give null while the fragment has no view.
 */
package kotlinx.android.synthetic.main.act_msg_type_setting

// Views of res/layout/act_msg_type_setting.xml that the Kotlin code reads through this package.

val android.app.Activity.switch_mute get() = findViewById<com.aldemex.activity.common.widget.CustomSwitch>(com.aldemex.activity.R.id.switch_mute)
val android.app.Activity.switch_top get() = findViewById<com.aldemex.activity.common.widget.CustomSwitch>(com.aldemex.activity.R.id.switch_top)
val android.app.Activity.text_delete_all get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_delete_all)
val android.app.Dialog.switch_mute get() = findViewById<com.aldemex.activity.common.widget.CustomSwitch>(com.aldemex.activity.R.id.switch_mute)
val android.app.Dialog.switch_top get() = findViewById<com.aldemex.activity.common.widget.CustomSwitch>(com.aldemex.activity.R.id.switch_top)
val android.app.Dialog.text_delete_all get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_delete_all)
/**
 * These read the fragment's current view and give null before onCreateView returns or after the
 * view is destroyed.
 */
val androidx.fragment.app.Fragment.switch_mute get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.CustomSwitch>(this, com.aldemex.activity.R.id.switch_mute)
val androidx.fragment.app.Fragment.switch_top get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.CustomSwitch>(this, com.aldemex.activity.R.id.switch_top)
val androidx.fragment.app.Fragment.text_delete_all get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_delete_all)
