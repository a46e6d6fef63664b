/*
 * Typed getters for the tips edit-text layout's views, each a fresh findViewById on the receiver
 * at every read, so none of them keeps a found view.
 */
package kotlinx.android.synthetic.main.layout_tips_edittext.view

// Views of res/layout/layout_tips_edittext.xml that the Kotlin code reads through this package.

val android.view.View.edit_content get() = findViewById<android.widget.EditText>(com.aldemex.activity.R.id.edit_content)
val android.view.View.image_clear get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.image_clear)
val android.view.View.image_eye get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.image_eye)
val android.view.View.layout_extra get() = findViewById<android.widget.FrameLayout>(com.aldemex.activity.R.id.layout_extra)
/**
 * text_error_tips, text_title and edit_content also appear, with the same ids, in the tips chooser
 * package; the package a caller imports decides which getter a call binds to.
 */
val android.view.View.text_error_tips get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_error_tips)
val android.view.View.text_title get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_title)
