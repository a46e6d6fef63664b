package kotlinx.android.synthetic.main.topbar_right_layout.view
