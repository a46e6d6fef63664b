package kotlinx.android.synthetic.main.activity_six_login.view
