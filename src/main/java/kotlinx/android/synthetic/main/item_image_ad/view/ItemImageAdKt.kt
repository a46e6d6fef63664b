package kotlinx.android.synthetic.main.item_image_ad.view
