/*
 * Reads one switch by id from three hosts: an Activity's window, a Dialog's window, or a Fragment
 * through SyntheticViews.find. No getter stores its result, so every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.act_per_recommendation

// Views of res/layout/act_per_recommendation.xml that the Kotlin code reads through this package.

val android.app.Activity.selected_recommendation_switch get() = findViewById<androidx.appcompat.widget.SwitchCompat>(com.aldemex.activity.R.id.selected_recommendation_switch)
/**
 * Returns null when the dialog has not been created yet or holds no view with this id.
 */
val android.app.Dialog.selected_recommendation_switch get() = findViewById<androidx.appcompat.widget.SwitchCompat>(com.aldemex.activity.R.id.selected_recommendation_switch)
val androidx.fragment.app.Fragment.selected_recommendation_switch get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.appcompat.widget.SwitchCompat>(this, com.aldemex.activity.R.id.selected_recommendation_switch)
