package kotlinx.android.synthetic.main.vs_edit_text.view
