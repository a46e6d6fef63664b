package kotlinx.android.synthetic.main.layout_bind_switch.view
