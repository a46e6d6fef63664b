package kotlinx.android.synthetic.main.img_bg_select_item
