package kotlinx.android.synthetic.main.card_help
