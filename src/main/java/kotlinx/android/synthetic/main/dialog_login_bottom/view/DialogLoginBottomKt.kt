package kotlinx.android.synthetic.main.dialog_login_bottom.view
