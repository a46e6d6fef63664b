package kotlinx.android.synthetic.main.layout_search_with_tv.view
