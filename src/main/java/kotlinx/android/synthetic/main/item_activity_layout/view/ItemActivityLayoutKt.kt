package kotlinx.android.synthetic.main.item_activity_layout.view
