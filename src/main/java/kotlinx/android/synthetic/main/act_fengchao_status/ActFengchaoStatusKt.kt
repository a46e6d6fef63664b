package kotlinx.android.synthetic.main.act_fengchao_status

// Views of res/layout/act_fengchao_status.xml that the Kotlin code reads through this package.

val android.app.Activity.finishBtn get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.finishBtn)
val android.app.Activity.retryBtn get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.retryBtn)
val android.app.Activity.statusImg get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.statusImg)
val android.app.Activity.statusInfoTv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.statusInfoTv)
val android.app.Activity.statusTv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.statusTv)
val android.app.Dialog.finishBtn get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.finishBtn)
val android.app.Dialog.retryBtn get() = findViewById<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(com.aldemex.activity.R.id.retryBtn)
val android.app.Dialog.statusImg get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.statusImg)
val android.app.Dialog.statusInfoTv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.statusInfoTv)
val android.app.Dialog.statusTv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.statusTv)
val androidx.fragment.app.Fragment.finishBtn get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.finishBtn)
val androidx.fragment.app.Fragment.retryBtn get() = kotlinx.android.synthetic.SyntheticViews.find<com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton>(this, com.aldemex.activity.R.id.retryBtn)
val androidx.fragment.app.Fragment.statusImg get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.ImageView>(this, com.aldemex.activity.R.id.statusImg)
val androidx.fragment.app.Fragment.statusInfoTv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.statusInfoTv)
val androidx.fragment.app.Fragment.statusTv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.statusTv)
