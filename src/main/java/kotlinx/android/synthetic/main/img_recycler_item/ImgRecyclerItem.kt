package kotlinx.android.synthetic.main.img_recycler_item
