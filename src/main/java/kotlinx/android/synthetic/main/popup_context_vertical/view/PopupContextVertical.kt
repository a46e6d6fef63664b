package kotlinx.android.synthetic.main.popup_context_vertical.view
