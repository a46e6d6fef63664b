package kotlinx.android.synthetic.main.activity_car_check
