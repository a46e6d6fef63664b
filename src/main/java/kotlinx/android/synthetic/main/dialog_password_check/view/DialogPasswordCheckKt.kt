package kotlinx.android.synthetic.main.dialog_password_check.view
