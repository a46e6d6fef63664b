package kotlinx.android.synthetic.main.title_layout
