package kotlinx.android.synthetic.main.layout_common_title.view

// Views of res/layout/layout_common_title.xml that the Kotlin code reads through this package (kept by hand).

val android.view.View.main get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.main)
val android.view.View.text_main get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_main)
val android.view.View.text_sub get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_sub)
