package kotlinx.android.synthetic.main.module_title_layout.view
