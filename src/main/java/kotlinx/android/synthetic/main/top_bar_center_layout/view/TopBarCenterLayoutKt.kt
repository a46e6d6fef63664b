package kotlinx.android.synthetic.main.top_bar_center_layout.view
