package kotlinx.android.synthetic.main.item_express_time_line.view
