package kotlinx.android.synthetic.main.item_change_house.view
