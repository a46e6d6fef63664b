package kotlinx.android.synthetic.main.layout_open_door_widget.view
