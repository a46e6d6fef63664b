package kotlinx.android.synthetic.main.card_shop.view
