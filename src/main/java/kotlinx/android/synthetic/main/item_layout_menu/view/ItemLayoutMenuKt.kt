package kotlinx.android.synthetic.main.item_layout_menu.view
