package kotlinx.android.synthetic.main.prepay_sel_list_item.view
