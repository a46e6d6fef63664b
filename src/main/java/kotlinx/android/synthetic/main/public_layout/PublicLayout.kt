package kotlinx.android.synthetic.main.public_layout
