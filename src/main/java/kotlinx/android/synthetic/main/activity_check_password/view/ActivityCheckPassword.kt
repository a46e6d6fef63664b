package kotlinx.android.synthetic.main.activity_check_password.view
