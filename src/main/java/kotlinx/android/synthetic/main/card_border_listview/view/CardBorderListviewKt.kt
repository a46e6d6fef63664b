package kotlinx.android.synthetic.main.card_border_listview.view
