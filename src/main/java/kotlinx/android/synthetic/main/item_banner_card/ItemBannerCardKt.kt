package kotlinx.android.synthetic.main.item_banner_card
