package kotlinx.android.synthetic.main.layout_five_detail
