package kotlinx.android.synthetic.main.item_car_illegal.view
