package kotlinx.android.synthetic.main.item_decoration_layout.view
