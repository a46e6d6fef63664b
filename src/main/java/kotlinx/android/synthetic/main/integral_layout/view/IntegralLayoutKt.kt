package kotlinx.android.synthetic.main.integral_layout.view
