package kotlinx.android.synthetic.main.item_car_business_type.view
