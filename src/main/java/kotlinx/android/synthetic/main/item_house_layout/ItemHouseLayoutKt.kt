package kotlinx.android.synthetic.main.item_house_layout
