package kotlinx.android.synthetic.main.view_shop_card_ad.view
