package kotlinx.android.synthetic.main.image_item.view
