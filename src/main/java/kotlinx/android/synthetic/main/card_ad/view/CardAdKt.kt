package kotlinx.android.synthetic.main.card_ad.view
