package kotlinx.android.synthetic.main.up_loading_layout.view
