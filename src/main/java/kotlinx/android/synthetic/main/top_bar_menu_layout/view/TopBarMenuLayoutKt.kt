package kotlinx.android.synthetic.main.top_bar_menu_layout.view
