package kotlinx.android.synthetic.main.card_rent
