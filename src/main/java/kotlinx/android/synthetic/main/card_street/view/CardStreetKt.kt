package kotlinx.android.synthetic.main.card_street.view
