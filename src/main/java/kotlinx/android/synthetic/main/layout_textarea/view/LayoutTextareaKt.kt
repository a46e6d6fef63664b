package kotlinx.android.synthetic.main.layout_textarea.view

// Views of res/layout/layout_textarea.xml that the Kotlin code reads through this package (kept by hand).

val android.view.View.et_content get() = findViewById<android.widget.EditText>(com.aldemex.activity.R.id.et_content)
val android.view.View.text_count get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_count)
val android.view.View.bg get() = findViewById<com.qmuiteam.qmui.layout.QMUILinearLayout>(com.aldemex.activity.R.id.bg)
