package kotlinx.android.synthetic.main.item_coupon.view
