package kotlinx.android.synthetic.main.dialog_confirm_bottomsheet.view

// Views of res/layout/dialog_confirm_bottomsheet.xml that the Kotlin code reads through this package.

val android.view.View.text_content get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_content)
val android.view.View.text_negative get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.text_negative)
val android.view.View.text_positive get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_positive)
