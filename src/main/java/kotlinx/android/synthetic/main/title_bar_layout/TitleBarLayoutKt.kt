package kotlinx.android.synthetic.main.title_bar_layout
