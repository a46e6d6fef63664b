package kotlinx.android.synthetic.main.layout_home_popup_base.view
