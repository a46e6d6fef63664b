/*
 * Typed getters for the tips chooser's views: each read runs findViewById on the receiver,
 * searching it and its descendants anew, and gives null when none has the id.
 */
package kotlinx.android.synthetic.main.layout_tips_chooser.view

// Views of res/layout/layout_tips_chooser.xml that the Kotlin code reads through this package.

val android.view.View.edit_content get() = findViewById<android.widget.EditText>(com.aldemex.activity.R.id.edit_content)
val android.view.View.text_action get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_action)
val android.view.View.text_error_tips get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_error_tips)
val android.view.View.text_title get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_title)
