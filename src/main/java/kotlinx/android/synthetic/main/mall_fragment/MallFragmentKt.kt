package kotlinx.android.synthetic.main.mall_fragment

// Views of res/layout/mall_fragment.xml that the Kotlin code reads through this package.

val androidx.fragment.app.Fragment.content_stub get() = kotlinx.android.synthetic.SyntheticViews.find<com.aldemex.activity.common.widget.view.AsyncViewStub>(this, com.aldemex.activity.R.id.content_stub)
