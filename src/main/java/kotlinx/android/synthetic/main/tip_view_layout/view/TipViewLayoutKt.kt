package kotlinx.android.synthetic.main.tip_view_layout.view
