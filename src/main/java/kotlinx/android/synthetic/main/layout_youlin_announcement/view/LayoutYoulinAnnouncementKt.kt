package kotlinx.android.synthetic.main.layout_youlin_announcement.view

// Views of res/layout/layout_youlin_announcement.xml that the Kotlin code reads through this package.

val android.view.View.text get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text)
