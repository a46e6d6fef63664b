package kotlinx.android.synthetic.main.activity_access_new

// Views of res/layout/activity_access_new.xml that the Kotlin code reads through this package (kept by hand: the new door screen's views).

val android.app.Activity.access_qrcode get() = findViewById<com.aldemex.activity.module.property.access.AccessQrcodeLayout>(com.aldemex.activity.R.id.access_qrcode)
val android.app.Activity.layout_root get() = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(com.aldemex.activity.R.id.layout_root)
val android.app.Activity.rate_component get() = findViewById<com.aldemex.activity.common.widget.view.ratepackage.RateCollectionComponent>(com.aldemex.activity.R.id.rate_component)
val android.app.Activity.text_arrange get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_arrange)
val android.app.Dialog.access_qrcode get() = findViewById<com.aldemex.activity.module.property.access.AccessQrcodeLayout>(com.aldemex.activity.R.id.access_qrcode)
val android.app.Dialog.layout_root get() = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(com.aldemex.activity.R.id.layout_root)
val android.app.Dialog.rate_component get() = findViewById<com.aldemex.activity.common.widget.view.ratepackage.RateCollectionComponent>(com.aldemex.activity.R.id.rate_component)
val android.app.Dialog.text_arrange get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_arrange)
val androidx.fragment.app.Fragment.access_qrcode get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.module.property.access.AccessQrcodeLayout>(this, com.aldemex.activity.R.id.access_qrcode)
val androidx.fragment.app.Fragment.layout_root get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.coordinatorlayout.widget.CoordinatorLayout>(this, com.aldemex.activity.R.id.layout_root)
val androidx.fragment.app.Fragment.rate_component get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.ratepackage.RateCollectionComponent>(this, com.aldemex.activity.R.id.rate_component)
val androidx.fragment.app.Fragment.text_arrange get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.text_arrange)
val android.app.Activity.head_layout get() = findViewById<android.widget.LinearLayout>(com.aldemex.activity.R.id.head_layout)
val android.app.Activity.layout_broadcast get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout>(com.aldemex.activity.R.id.layout_broadcast)
val android.app.Activity.layout_broadcast_disable get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout>(com.aldemex.activity.R.id.layout_broadcast_disable)
val android.app.Activity.recycler_access get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.recycler_access)
val android.app.Activity.text_list_header get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_list_header)
