package kotlinx.android.synthetic.main.layout_custom_load_more.view
