package kotlinx.android.synthetic.main.item_group_layout
