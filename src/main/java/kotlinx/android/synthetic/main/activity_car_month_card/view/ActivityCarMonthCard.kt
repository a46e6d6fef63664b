package kotlinx.android.synthetic.main.activity_car_month_card.view
