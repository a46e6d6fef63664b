package kotlinx.android.synthetic.main.activity_access_new_plus.view

// Views of res/layout/activity_access_new_plus.xml that the Kotlin code reads through this package.

val android.view.View.animation_view get() = findViewById<android.view.View>(com.aldemex.activity.R.id.animation_view)
val android.view.View.btn_ble get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_ble)
