/*
 * Supplies the verify screen's code field, button and three text views to Activity, Dialog and
 * Fragment receivers. Every getter is a computed property without a backing field, so each access
 * searches the view tree again. A missing view comes back as null rather than raising an error at
 * the getter.
 */
package kotlinx.android.synthetic.main.activity_house_verify

// Views of res/layout/activity_house_verify.xml that the Kotlin code reads through this package.

val android.app.Activity.btn_next get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_next)
/**
 * Several packages here declare edit_code and btn_next with the same receivers. Importing two of
 * them with wildcards into one file makes these names ambiguous, so pick one package or import
 * with an alias.
 */
val android.app.Activity.edit_code get() = findViewById<com.kenny.separatededittext.SeparatedEditText>(com.aldemex.activity.R.id.edit_code)
val android.app.Activity.error_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.error_tv)
val android.app.Activity.phone_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.phone_tv)
val android.app.Activity.switch_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.switch_tv)
/**
 * Dialog variants search the dialog's window and return null before show() or create() has built
 * its content.
 */
val android.app.Dialog.btn_next get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_next)
val android.app.Dialog.edit_code get() = findViewById<com.kenny.separatededittext.SeparatedEditText>(com.aldemex.activity.R.id.edit_code)
val android.app.Dialog.error_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.error_tv)
val android.app.Dialog.phone_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.phone_tv)
val android.app.Dialog.switch_tv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.switch_tv)
/**
 * Fragment variants delegate to SyntheticViews.find, passing the fragment itself and this id.
 */
val androidx.fragment.app.Fragment.btn_next get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_next)
val androidx.fragment.app.Fragment.edit_code get() = kotlinx.android.synthetic.SyntheticViews.find<com.kenny.separatededittext.SeparatedEditText>(this, com.aldemex.activity.R.id.edit_code)
val androidx.fragment.app.Fragment.error_tv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.error_tv)
val androidx.fragment.app.Fragment.phone_tv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.phone_tv)
val androidx.fragment.app.Fragment.switch_tv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.switch_tv)
