package kotlinx.android.synthetic.main.card_listview_shop.view
