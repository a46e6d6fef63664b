package kotlinx.android.synthetic.main.view_text_extension.view
