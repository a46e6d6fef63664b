package kotlinx.android.synthetic.main.widget_list_item_title.view
