package kotlinx.android.synthetic.main.dialog_dial
