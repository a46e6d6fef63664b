package kotlinx.android.synthetic.main.act_input_new_pay_pwd.view
