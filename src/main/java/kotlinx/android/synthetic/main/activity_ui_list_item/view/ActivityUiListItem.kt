package kotlinx.android.synthetic.main.activity_ui_list_item.view
