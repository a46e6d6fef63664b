package kotlinx.android.synthetic.main.item_zze_tab.view

// Views of res/layout/item_zze_tab.xml that the Kotlin code reads through this package.

val android.view.View.text_title get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_title)
val android.view.View.top_bar_layout get() = findViewById<com.qmuiteam.qmui.widget.QMUITopBarLayout>(com.aldemex.activity.R.id.top_bar_layout)
