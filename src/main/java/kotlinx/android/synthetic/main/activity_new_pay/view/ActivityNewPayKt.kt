package kotlinx.android.synthetic.main.activity_new_pay.view
