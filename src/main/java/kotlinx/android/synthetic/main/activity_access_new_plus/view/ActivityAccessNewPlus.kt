package kotlinx.android.synthetic.main.activity_access_new_plus.view

// Views of res/layout/activity_access_new_plus.xml that the Kotlin code reads through this package.

val android.view.View.access_qrcode get() = findViewById<com.aldemex.activity.module.property.access.AccessQrcodeLayout>(com.aldemex.activity.R.id.access_qrcode)
val android.view.View.animation_view get() = findViewById<android.view.View>(com.aldemex.activity.R.id.animation_view)
val android.view.View.broadcast_icon get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.broadcast_icon)
val android.view.View.broadcast_retry get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.broadcast_retry)
val android.view.View.broadcast_text get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.broadcast_text)
val android.view.View.btn_ble get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_ble)
val android.view.View.image_arrow get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.image_arrow)
val android.view.View.image_refresh get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.image_refresh)
val android.view.View.layout_broadcast get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout>(com.aldemex.activity.R.id.layout_broadcast)
val android.view.View.layout_broadcast_disable get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout>(com.aldemex.activity.R.id.layout_broadcast_disable)
val android.view.View.project_mid_latitude get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.project_mid_latitude)
val android.view.View.project_mid_longitude get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.project_mid_longitude)
val android.view.View.recycler_access get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.recycler_access)
val android.view.View.text_arrange get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_arrange)
val android.view.View.text_door_tips get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.text_door_tips)
val android.view.View.text_list_header get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_list_header)
