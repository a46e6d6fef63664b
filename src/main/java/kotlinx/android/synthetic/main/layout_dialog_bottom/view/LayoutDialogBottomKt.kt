package kotlinx.android.synthetic.main.layout_dialog_bottom.view
