package kotlinx.android.synthetic.main.activity_change_house_list

// Views of res/layout/activity_change_house_list.xml that the Kotlin code reads through this package.

val android.app.Activity.btn_more get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_more)
val android.app.Activity.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.recyclerView)
val android.app.Dialog.btn_more get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.btn_more)
val android.app.Dialog.recyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.recyclerView)
val androidx.fragment.app.Fragment.btn_more get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.btn_more)
val androidx.fragment.app.Fragment.recyclerView get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.aldemex.activity.R.id.recyclerView)
