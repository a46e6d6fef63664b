package kotlinx.android.synthetic.main.dialog_one_key_right.view
