package kotlinx.android.synthetic.main.card_recyclerview.view
