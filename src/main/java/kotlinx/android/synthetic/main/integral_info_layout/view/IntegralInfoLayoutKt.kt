package kotlinx.android.synthetic.main.integral_info_layout.view
