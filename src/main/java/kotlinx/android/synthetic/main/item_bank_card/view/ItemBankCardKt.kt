package kotlinx.android.synthetic.main.item_bank_card.view
