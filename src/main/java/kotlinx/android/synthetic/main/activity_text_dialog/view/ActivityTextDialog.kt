package kotlinx.android.synthetic.main.activity_text_dialog.view
