package kotlinx.android.synthetic.main.action_edit_item_layout.view
