package kotlinx.android.synthetic.main.widget_layout.view
