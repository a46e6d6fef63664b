package kotlinx.android.synthetic.main.information_card_item.view
