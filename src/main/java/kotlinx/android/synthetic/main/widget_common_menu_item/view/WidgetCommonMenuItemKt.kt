package kotlinx.android.synthetic.main.widget_common_menu_item.view
