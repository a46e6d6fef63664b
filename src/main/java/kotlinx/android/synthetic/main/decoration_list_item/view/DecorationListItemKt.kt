package kotlinx.android.synthetic.main.decoration_list_item.view
