package kotlinx.android.synthetic.main.action_tag_item_layout.view
