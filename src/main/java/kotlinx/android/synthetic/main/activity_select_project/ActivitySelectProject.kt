package kotlinx.android.synthetic.main.activity_select_project

// Views of res/layout/activity_select_project.xml that the Kotlin code reads through this package.

val android.app.Activity.cancelTv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.cancelTv)
val android.app.Activity.projectRecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.projectRecyclerView)
val android.app.Activity.searchEt get() = findViewById<android.widget.EditText>(com.aldemex.activity.R.id.searchEt)
val android.app.Activity.selectCityLl get() = findViewById<android.widget.LinearLayout>(com.aldemex.activity.R.id.selectCityLl)
val android.app.Activity.selectCityNameTv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.selectCityNameTv)
val android.app.Dialog.cancelTv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.cancelTv)
val android.app.Dialog.projectRecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.projectRecyclerView)
val android.app.Dialog.searchEt get() = findViewById<android.widget.EditText>(com.aldemex.activity.R.id.searchEt)
val android.app.Dialog.selectCityLl get() = findViewById<android.widget.LinearLayout>(com.aldemex.activity.R.id.selectCityLl)
val android.app.Dialog.selectCityNameTv get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.selectCityNameTv)
val androidx.fragment.app.Fragment.cancelTv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.cancelTv)
val androidx.fragment.app.Fragment.projectRecyclerView get() = kotlinx.android.synthetic.SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, com.aldemex.activity.R.id.projectRecyclerView)
val androidx.fragment.app.Fragment.searchEt get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.EditText>(this, com.aldemex.activity.R.id.searchEt)
val androidx.fragment.app.Fragment.selectCityLl get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.LinearLayout>(this, com.aldemex.activity.R.id.selectCityLl)
val androidx.fragment.app.Fragment.selectCityNameTv get() = kotlinx.android.synthetic.SyntheticViews.find<android.widget.TextView>(this, com.aldemex.activity.R.id.selectCityNameTv)
