package kotlinx.android.synthetic.main.module_more_layout
