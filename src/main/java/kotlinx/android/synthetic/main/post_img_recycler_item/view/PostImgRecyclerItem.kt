package kotlinx.android.synthetic.main.post_img_recycler_item.view
