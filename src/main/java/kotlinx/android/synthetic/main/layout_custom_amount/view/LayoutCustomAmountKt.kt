package kotlinx.android.synthetic.main.layout_custom_amount.view
