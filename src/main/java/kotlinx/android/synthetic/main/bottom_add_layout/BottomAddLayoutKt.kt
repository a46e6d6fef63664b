package kotlinx.android.synthetic.main.bottom_add_layout
