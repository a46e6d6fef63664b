package kotlinx.android.synthetic.main.layout_rate_bottom.view
