/*
 * Extension properties for the act_msg_content views on Activity, Dialog and androidx Fragment,
 * and each read looks the view up again by id. Activity and Dialog getters call their own
 * findViewById. Fragment getters go through SyntheticViews.find, which returns null while the
 * fragment has no view.
 */
package kotlinx.android.synthetic.main.act_msg_content

// Views of res/layout/act_msg_content.xml that the Kotlin code reads through this package (kept by hand).

val android.app.Activity.btn_next get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_next)
/**
 * img is defined only for Activity; Dialog and Fragment code gets no img property from this
 * package.
 */
val android.app.Activity.img get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.img)
val android.app.Activity.root_layout get() = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(com.aldemex.activity.R.id.root_layout)
val android.app.Activity.text_content get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_content)
val android.app.Activity.text_time get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_time)
val android.app.Activity.text_title get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_title)
/**
 * Dialog lookups search the dialog's window, so they give null until its content holds these ids.
 */
val android.app.Dialog.btn_next get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_next)
val android.app.Dialog.root_layout get() = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(com.aldemex.activity.R.id.root_layout)
val android.app.Dialog.text_content get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_content)
val android.app.Dialog.text_time get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_time)
val android.app.Dialog.text_title get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_title)
/**
 * These resolve against the fragment's current view. Reading them before onCreateView returns, or
 * after the view is destroyed, gives null.
 */
val androidx.fragment.app.Fragment.btn_next get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_next)
val androidx.fragment.app.Fragment.root_layout get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.coordinatorlayout.widget.CoordinatorLayout>(this, com.aldemex.activity.R.id.root_layout)
val androidx.fragment.app.Fragment.text_content get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_content)
val androidx.fragment.app.Fragment.text_time get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_time)
val androidx.fragment.app.Fragment.text_title get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_title)
