package kotlinx.android.synthetic.main.car_free_item.view
