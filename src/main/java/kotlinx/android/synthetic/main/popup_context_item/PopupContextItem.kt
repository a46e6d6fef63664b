package kotlinx.android.synthetic.main.popup_context_item
