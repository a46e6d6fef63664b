package kotlinx.android.synthetic.main.card_second.view
