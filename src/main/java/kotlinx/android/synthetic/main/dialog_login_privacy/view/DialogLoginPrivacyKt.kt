package kotlinx.android.synthetic.main.dialog_login_privacy.view
