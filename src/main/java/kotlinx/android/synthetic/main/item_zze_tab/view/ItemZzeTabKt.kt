package kotlinx.android.synthetic.main.item_zze_tab.view

// Views of res/layout/item_zze_tab.xml that the Kotlin code reads through this package.

val android.view.View.text_title get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_title)
