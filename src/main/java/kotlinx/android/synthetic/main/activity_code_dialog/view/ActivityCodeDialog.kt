package kotlinx.android.synthetic.main.activity_code_dialog.view
