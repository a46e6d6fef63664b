package kotlinx.android.synthetic.main.activity_qr_code_show

// Views of res/layout/activity_qr_code_show.xml that the Kotlin code reads through this package.

val android.app.Activity.qrcode_img get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.qrcode_img)
val android.app.Dialog.qrcode_img get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.qrcode_img)
val androidx.fragment.app.Fragment.qrcode_img get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.qrcode_img)
