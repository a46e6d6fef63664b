package kotlinx.android.synthetic.main.item_function_layout.view
