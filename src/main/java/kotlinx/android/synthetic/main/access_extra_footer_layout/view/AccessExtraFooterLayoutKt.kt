/*
 * Extension properties on any View for four views of the access_extra_footer_layout layout. Each
 * read calls findViewById again, searching that view and its children, and gives null when the id
 * is not there.
 */
package kotlinx.android.synthetic.main.access_extra_footer_layout.view

// Views of res/layout/access_extra_footer_layout.xml that the Kotlin code reads through this package.

val android.view.View.animation_view get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.animation_view)
val android.view.View.btn_ble get() = findViewById<android.widget.Button>(com.aldemex.activity.R.id.btn_ble)
val android.view.View.img_more get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.img_more)
val android.view.View.text_door_tips get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_door_tips)
