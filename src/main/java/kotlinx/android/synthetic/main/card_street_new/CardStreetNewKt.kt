package kotlinx.android.synthetic.main.card_street_new
