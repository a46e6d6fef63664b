package kotlinx.android.synthetic.main.activity_mine_car.view
