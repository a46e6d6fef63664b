package kotlinx.android.synthetic.main.item_help_layout.view
