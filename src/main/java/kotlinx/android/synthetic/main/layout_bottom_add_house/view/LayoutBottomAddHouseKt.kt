package kotlinx.android.synthetic.main.layout_bottom_add_house.view
