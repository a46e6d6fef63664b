package kotlinx.android.synthetic.main.activity_mine_add_car.view
