package kotlinx.android.synthetic.main.toolbar_layout.view
