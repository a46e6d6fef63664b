package kotlinx.android.synthetic.main.ad_card_view.view
