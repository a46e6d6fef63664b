package kotlinx.android.synthetic.main.activity_test_new_pay.view
