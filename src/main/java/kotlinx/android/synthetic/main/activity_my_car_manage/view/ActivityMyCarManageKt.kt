package kotlinx.android.synthetic.main.activity_my_car_manage.view
