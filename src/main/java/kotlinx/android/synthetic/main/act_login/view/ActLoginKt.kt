package kotlinx.android.synthetic.main.act_login.view
