package kotlinx.android.synthetic.main.activity_pay_order.view
