package kotlinx.android.synthetic.main.layout_textarea
