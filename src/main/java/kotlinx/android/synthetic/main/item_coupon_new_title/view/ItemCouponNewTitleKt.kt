package kotlinx.android.synthetic.main.item_coupon_new_title.view
