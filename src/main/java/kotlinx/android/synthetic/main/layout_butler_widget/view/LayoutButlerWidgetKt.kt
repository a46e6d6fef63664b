package kotlinx.android.synthetic.main.layout_butler_widget.view
